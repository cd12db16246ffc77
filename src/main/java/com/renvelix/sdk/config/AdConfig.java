/*
 * Process-wide configuration and state for the ad code, all held in static members of one class.
 * Constants give the cache key strings for ad show times, the platform and slot codes, and the
 * short JSON keys that AdJsonParser reads. The static initializer joins protocol, host and path
 * into the request URLs, and AdHttpClient appends query strings to them. Mutable statics such as
 * appId, projectId and packageName must be assigned before the first request or file access.
 * AdJsonParser.parseAdList writes the pr totals that AdSelector.selectAd reads, so an ad list has
 * to be parsed before a selection is made.
 */
package com.renvelix.sdk.config;

public class AdConfig {




    /**
     * 各个 sdk 对应的广告时间缓存key
     */
    public static final String TT_SPLASH_TIME = "ttsadtime"; // 开屏, splash
    /**
     * Each time key is a platform prefix that ends with the matching SUFFIX_ value declared
     * further down: banner badtime, interstitial iadtime, splash sadtime and reward vadtime. For
     * example, ttrvadtime ends with vadtime.
     */
    public static final String TT_REWARD_TIME = "ttrvadtime"; // 激励视频, reward video

    //gdt
    public static final String GDT_BANNER_TIME = "gdtbadtime";
    public static final String GDT_INTER_TIME = "gdtiadtime";
    public static final String GDT_SPLASH_TIME = "gdtsadtime";
    public static final String GDT_REWARD_TIME = "gdtrvadtime";

    //jl
    public static final String JL_BANNER_TIME = "jlbadtime";
    public static final String JL_INTER_TIME = "jliadtime";
    public static final String JL_SPLASH_TIME = "jlsadtime";
    public static final String JL_REWARD_TIME = "jlrvadtime";

    //lm
    public static final String LM_BANNER_TIME = "lmbadtime";
    public static final String LM_INTER_TIME = "lmiadtime";
    public static final String LM_SPLASH_TIME = "lmsadtime";
    public static final String LM_REWARD_TIME = "lmrvadtime";

    //OW
    public static final String OW_BANNER_TIME = "owbadtime";
    public static final String OW_INTER_TIME = "owiadtime";
    public static final String OW_SPLASH_TIME = "owsadtime";
    public static final String OW_REWARD_TIME = "owrvadtime";

    //year
    public static final String KEY_YEAR = "year";

    /**
     * Platform tags as plain strings; TYPE_TT and TYPE_GDT below are separate int codes, and
     * nothing in this class maps one form to the other.
     */
    public static final String PLATFORM_GDT = "GDT";
    public static final String PLATFORM_TT = "TT";
    public static final String PLATFORM_JL = "JL";
    public static final String PLATFORM_LM = "LM";
    public static final String PLATFORM_OW = "OW";

    public static final String AD_TYPE_HEADLINE = "头条广告";
    public static final String AD_TYPE_BROADCAST = "广点通广告";




    public static final int TYPE_TT = 1;

    public static final int TYPE_GDT = 2;



    /**
     * Slot codes run from 1 to 5, one per ad form. They are plain ints, so any int can be passed
     * where a slot is expected.
     */
    public static final int SLOT_BANNER = 1;

    public static final int SLOT_INTER = 2;

    public static final int SLOT_SPLASH = 3;

    public static final int SLOT_REWARD = 4;

    public static final int SLOT_NATIVE = 5;

    /**
     * Levels 1 to 4. Each parsed entry's p field (KEY_P) becomes AdInfoData.adLevel as an int, and
     * the parser does not check that it falls in this range.
     */
    public static final int LEVEL_1 = 1;

    public static final int LEVEL_2 = 2;

    public static final int LEVEL_3 = 3;

    public static final int LEVEL_4 = 4;



    /**
     * Per-platform failure flags for interstitial and reward ads, all starting false. As plain
     * statics, each keeps its last assigned value for the life of the process.
     */
    public static boolean gdtInterstitialFailed = false;
    public static boolean ttInterstitialFailed = false;
    public static boolean jlInterstitialFailed = false;
    public static boolean owInterstitialFailed = false;
    public static boolean ttRewardFailed = false;
    public static boolean gdtRewardFailed = false;
    public static boolean jlRewardFailed = false;
    public static boolean lmRewardFailed = false;
    public static boolean owRewardFailed = false;
    public static boolean flagJ = false;
    /**
     * Every AdHttpClient request sends this value: as version for init and ad info, and as sdkVer
     * for error reports.
     */
    public static final String SDK_VERSION = "1.0.2";
    /**
     * packageName and projectId are concatenated into request URLs, and projectId also goes into
     * the time-file path. Java string concatenation turns an unassigned (null) field into the
     * literal text null, so both must be set before the first call.
     */
    public static String packageName;
    public static String projectId;

    public static String splashCodeId;
    public static String bannerCodeId;
    public static String interstitialCodeId;
    public static String sdkKeyF;
    public static String rewardCodeId;
    public static String bannerAppId;
    public static String bannerPosId;
    public static String bannerCid;
    public static String splashAppId;
    public static String splashPosId;
    public static String splashCid;
    public static String rewardPlatform;
    public static String interstitialPlatform;

    //各个广告支持的pr总数
    public static int totalPrType1 = 0;
    /**
     * parseAdList writes these four totals according to each entry's t value (1 banner, 2 splash,
     * 3 interstitial, 5 reward), and selectAd uses them as the upper bound of its random draw.
     * Each holds the running pr sum truncated to int, so prices 30.5 and 70.4 store 100.
     */
    public static int bannerTotalPr = 0;
    public static int interstitialTotalPr = 0;
    public static int splashTotalPr = 0;
    public static int rewardTotalPr = 0;
    public static int splashSdkType = 0;
    public static int splashAdTime = 0;
    public static int bannerSdkType = 0;
    public static int bannerAdTime = 0;


    public static final int MAX_RETRY_TIMES = 5;
    public static final int PR_LIMIT_A = 10000;
    public static final int PR_LIMIT_B = 5000;
    public static final int PR_LIMIT_C = 5000;
    public static final int PR_LIMIT_D = 10000;
    public static final int MAX_SHOW_COUNT = 3;


    public static final String AD_TYPE_CLUSTER = "聚量广告";
    public static final String AD_TYPE_BLUEBERRY = "蓝莓广告";

    public static final String AD_TYPE_ONEWAY = "OneWay广告";

    public static final String RES_URL = "url";
    public static final String RES_FILE = "file";
    public static final String RES_IMAGE = "image";

    public static final String POS_ID_1 = "YOUR_POS_ID_1";
    public static final String POS_ID_2 = "YOUR_POS_ID_2";
    public static final String POS_ID_3 = "YOUR_POS_ID_3";
    //
    public static final String POS_ID_4 = "YOUR_POS_ID_4";
    public static final String POS_ID_5 = "YOUR_POS_ID_5";
    public static final String POS_ID_6 = "YOUR_POS_ID_6";
    public static final String POS_ID_7 = "YOUR_POS_ID_7";
    //
    public static final String POS_ID_8 = "YOUR_POS_ID_8";
    public static final String POS_ID_9 = "YOUR_POS_ID_9";
    public static final String POS_ID_10 = "YOUR_POS_ID_10";




    public static final String ACTION_SAVE = "save";

    public static String gameVersion = null; // 缓存的游戏版本名




    /**
     * json key
     */
    public static final String KEY_STATUS = "status"; // 返回状态status
    public static final String KEY_MSG = "msg";// 返回信息msg
    /**
     * parseAdList reads this key as the array of ad entries; a missing key or a non-array value
     * throws JSONException inside the parser.
     */
    public static final String KEY_CODE = "code";// 返回数据
    public static final String KEY_SV = "sv";
    /**
     * Read per entry as a double. It is both the entry's price and its weight in the running
     * total.
     */
    public static final String KEY_PR = "pr";

    /**
     * mergeInitData stores the parsed init object under this key, replacing any existing value in
     * the target JSON.
     */
    public static final String KEY_INIT = "init";//初始化数据
    public static final String KEY_TIMES = "times";
    /**
     * parseAdList reads this key from the top-level response object, not from each entry, so every
     * AdInfoData from one response gets the same cid.
     */
    public static final String KEY_CODE_ID = "codeid";//codeid
    public static final String KEY_CID  ="cid";//cid
    public static final String KEY_TYPE  ="type";//类型
    public static final String KEY_TMS  ="tms";//时间
    public static final String KEY_DAY  ="day"; //日
    public static final String KEY_MONTH  ="month"; //月份
    /**
     * parseAdList uses t twice: as AdInfoData.adType and to choose which total field the running
     * sum is stored in.
     */
    public static final String KEY_T  ="t"; //  广告类型
    public static final String KEY_A  ="a"; //  sdk类型
    public static final String KEY_B  ="b";  //code-appid
    public static final String KEY_C  ="c";  //code-posid
    public static final String KEY_P  ="p";  // 等级



    // 广告展示的时间缓存key 后缀
    public static final String SUFFIX_BAD_TIME = "badtime";
    public static final String SUFFIX_INTER_TIME = "iadtime";
    public static final String SUFFIX_SPLASH_TIME = "sadtime";
    public static final String SUFFIX_REWARD_TIME = "vadtime";





    /**
     * These two keys follow the same prefix-plus-suffix form as the time keys at the top of the
     * class.
     */
    public static final String TT_BANNER_TIME = "ttbadtime";
    public static final String TT_INTER_TIME = "ttiadtime";


    private static final String PROTOCOL_HTTP = "http://";
    private static final String HOST_AD = "api.sdkserver.example" + ":57588";
    private static final String HOST_DEBUG = "10.10.69.40" + ":57588";

    private static final String PATH_INIT = "/init/get";
    private static final String PATH_INIT_SIMPLE = "/init/getSimple";
    private static final String PATH_ADC = "/adc/get";
    private static final String PATH_ADC_SIMPLE = "/adc/getSimple";
    private static final String PATH_ERROR_REPORT = "/report/errorReport";

    // sdk APPID
    public static String appId = "YOUR_APP_ID";
    /**
     * These fields stay null until the static initializer below runs. Java runs it on the first
     * access to the class, so code outside this class never sees the null values.
     */
    public static String initSimpleUrl;
    public static String initUrl;
    public static String adInfoSimpleUrl;
    public static String adInfoUrl;

    public static String initSimpleDebugUrl;
    public static String adInfoSimpleDebugUrl;
    public static String errorReportDebugUrl;
    public static String errorReportUrl;


    static {
        // Each URL is protocol, host and path with no query string. The Debug variants differ from
        // the normal ones only in the host, and Logger.isDeBug() decides which one AdHttpClient
        // uses.
        initSimpleUrl = PROTOCOL_HTTP + HOST_AD + PATH_INIT_SIMPLE;
        initUrl = PROTOCOL_HTTP + HOST_AD + PATH_INIT;
        adInfoSimpleUrl = PROTOCOL_HTTP + HOST_AD + PATH_ADC_SIMPLE;
        adInfoUrl = PROTOCOL_HTTP + HOST_AD + PATH_ADC;

        initSimpleDebugUrl = PROTOCOL_HTTP + HOST_DEBUG + PATH_INIT_SIMPLE;
        adInfoSimpleDebugUrl = PROTOCOL_HTTP + HOST_DEBUG + PATH_ADC_SIMPLE;
        errorReportDebugUrl = PROTOCOL_HTTP + HOST_DEBUG + PATH_ERROR_REPORT;
        errorReportUrl = PROTOCOL_HTTP + HOST_AD + PATH_ERROR_REPORT;
    }

    /**
     * The show counters start at 0 for each process; being non-final statics, they reset only when
     * the process restarts or code reassigns them.
     */
    public static int dailyShowLimit = 0;
    public static int splashShowCount = 0;
    public static int bannerShowCount = 0;
    public static int interstitialShowCount = 0;
    public static int rewardShowCount = 0;
    public static int ttSplashShowCount = 0;
    public static int gdtSplashShowCount = 0;
    public static int jlSplashShowCount = 0;
    public static int owSplashShowCount = 0;
    public static int ttBannerShowCount = 0;
    public static int gdtBannerShowCount = 0;
    public static int jlBannerShowCount = 0;
    public static int ttInterstitialShowCount = 0;
    public static int gdtInterstitialShowCount = 0;
    public static int jlInterstitialShowCount = 0;
    public static int lmInterstitialShowCount = 0;
    public static int owInterstitialShowCount = 0;
    public static int ttRewardShowCount = 0;
    public static int gdtRewardShowCount = 0;
    public static int jlRewardShowCount = 0;
    public static int lmRewardShowCount = 0;
    public static int owRewardShowCount = 0;

    /**
     * Unlike MAX_SHOW_COUNT, this field is not final, so it can be reassigned at runtime.
     */
    public static int MAX_ERROR_COUNT = 3;
    /**
     * All of these flags start true and are shared across the whole process.
     */
    public static boolean enableA = true;
    public static boolean owInterstitialNeedsInit = true;
    public static boolean owRewardNeedsInit = true;
    public static boolean splashPending = true;

    public static boolean bannerPending = true;
    public static boolean interstitialPending = true;

    public static boolean lmRewardEnabled = true;
    public static boolean ttRewardEnabled = true;
    public static boolean gdtRewardEnabled = true;
    public static boolean jlRewardEnabled = true;
    public static boolean owRewardEnabled = true;
    public static boolean owInterstitialEnabled = true;
    public static boolean ttInterstitialEnabled = true;
    public static boolean gdtInterstitialEnabled = true;
    public static boolean jlInterstitialEnabled = true;
    public static boolean enableP = true;






}
