// Stand-in for the JL (uniplay) ad SDK, which can't be had here: a() ready, b() shown, c() clicked,
// a(String) failed, d() closed.
package com.uniplay.adsdk;

public interface InterstitialAdListener {
    void a();

    void b();

    void c();

    void a(String s);

    void d();
}
