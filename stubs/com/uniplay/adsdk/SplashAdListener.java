// Stand-in for the JL (uniplay) ad SDK, which can't be had here: a() shown, b() clicked, a(String)
// failed, c() dismissed.
package com.uniplay.adsdk;

public interface SplashAdListener {
    void a();

    void b();

    void a(String errorMsg);

    void c();
}
