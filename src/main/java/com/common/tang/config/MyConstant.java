/*
 * Holds app-wide constants: calendar and display option codes, key strings for passing parameters,
 * storage path fragments under /wallpaper/cache/, file names inside a template folder, colour
 * palettes, image URL templates, default timetable slots and calculator skin resource ids. Several
 * fields are plain public statics rather than finals, so any code in the process can reassign them
 * and every reader sees the change. The int codes are reused across groups, so the same number
 * means different things depending on the field it is compared with.
 */
package com.common.tang.config;

import cn.fenmeza.csc.R;

public class MyConstant {
    /**
     * Values 1 and 2 are also used by TIME_COUNT_FRONT/BACK and TIME_TOP/NOT_TOP, so a stored int
     * alone does not tell which group it belongs to.
     */
    public static final int SOLAR_TYPE = 1;
    public static final int LUNAR_TYPE = 2;
    /**
     * These three background codes are 0, 1 and 2 in that order.
     */
    public final static int CURRICULUM_BACKGROUND = 0;
    public final static int COUNTDOWN_BACKGROUND = 1;
    public final static int CALCULATOR_BACKGROUND = 2;
    public final static int TIME_COUNT_FRONT = 1;
    public final static int TIME_COUNT_BACK = 2;
    public final static int TIME_TOP = 1;
    public final static int TIME_NOT_TOP = 2;
    //参数用：
    public static final String KPreviewType = "KPreviewType";
    /**
     * Readers and writers must agree on the string value, not the field name; for example,
     * KPreviewVIPButtonName maps to "preview_button_vip_save".
     */
    public static final String KAE_VIDOE_MODEL = "ae_video_model";
    public static final String KPreviewSaveButtonName = "preview_button_save_name";
    public static final String KPreviewVIPButtonName = "preview_button_vip_save";
    public static final String KPreViewResult = "preview_result";
    public static final String KPreviewMediaFile="media_file";
    public static final String KPreviewSourcePath="source_path";
    public static final String KPreviewTitle = "preview_title";
    public static final String KPreviewTitleRight = "preview_title_right";
    public static final String KPreviewAsResult = "preview_as_result";
    public static final String KIsNeedPay = "need_pay";//是否需要VIP
    public final static String THEME_NAME = "theme_name";
    public final static String AUTO_RECOMMEND = "auto_recommend";

    /**
     * Each path here begins and ends with a slash, so a file name such as AE_MODEL_JSON can be
     * appended without adding a separator.
     */
    public final static String CACHE_PATH = "/wallpaper/cache/";
    public final static String STATICAL_CACHE_PATH = "/wallpaper/cache/statical/";
    /**
     * Same value as VIDEO_STORAGE_DIR. This one is final, while most *_DIR fields are plain statics
     * that can be reassigned at run time.
     */
    public final static String VIDEO_CACHE_PATH = "/wallpaper/cache/Video/";
    public final static String VR_CACHE_PATH = "/wallpaper/cache/VR/";//VR 背景存储路径


    // 视频缓存目录
    public static String VIDEO_STORAGE_DIR = "/wallpaper/cache/Video/";
    // 照片缓存目录
    public static String PHOTO_STORAGE_DIR = "/wallpaper/cache/photo/";
    //Gif 缓存目录
    public static String GIF_SAVE_DIR;
    //声音缓存目录
    public static String AUDIO_STORAGE_DIR = "/wallpaper/cache/audio/";

    //摄像头录像缓存目录
    public static String CAMERA_RECORD_DIR = "/wallpaper/cache/Camera/";
    /**
     * This is a separate final constant with a different value from PHOTO_STORAGE_DIR, and
     * reassigning PHOTO_STORAGE_DIR does not affect it.
     */
    public static final String PHOTO_STORAGE_PATH = "/wallpaper/cache/DCIM/Camera/";


    public static String TEMP_PHOTO_STORAGE_DIR = "/wallpaper/cache/temp/photo/";
    public static final String p = "abc0123456789abc";
    // 视频缓存目录
    public static String TEMP_VIDEO_STORAGE_DIR = "/wallpaper/cache/temp/Video/";
    //  gif缓存目录
    public static String TEMP_GIF_STORAGE_DIR = "/wallpaper/cache/temp/Gif/";

    /**
     * Despite the name, the value is a short key string rather than a path, and the field is not
     * final.
     */
    public static String IMG_PATH = "img_path";

    //AE 模板缓存路径
    public static final String AE_STORAGE_DIR = "/wallpaper/cache/"+"/model/";
    //alpha 音乐 父目录
    public static final String AE_ARR_STORAGE_DIR = "/wallpaper/cache/"+"/ARA/";
    //模板json 数据文件名
    public static final String AE_MODEL_JSON = "data.json";

    //alpha 音乐  文件名
    public static final String AE_MODEL_MP3 = "music.mp3";
    //alpha 预览视频 文件名
    public static final String AE_MODEL_PREVIEW_MP4 = "preview.mp4";

    //alpha 本地文件夹集合
    public static final String AE_MODEL_IMAGES = "images/";

    //课表自定义皮肤背景风格
    public static Integer[] colors =
            {-9260553, -8027141, -11024427, -1191821, -484996, -3361396, -12157191, -1279284,
                    -7220111, -6908673, -741800, -1019021, -4535710, -3037698, -10373129, -10511702,
                    -5207159, -2122388, -8276515, -2386240, -2708142, -5322351, -4427299, -2586482,
                    -5066062};
    //课表上课状态背景风格
    public static Integer[] pointColors = {-491146, -12157191, -543488};

    //计时器样式
    public static Integer[] countDownColors = {-9998386, -3498894, -887435, -13453391};


    //计时器皮肤背景风格
    public static String timeBackground =
            "https://cdn.example/duty5/countdown_bg_%n%.png";
    //课表皮肤背景风格
    public static String curriculumBackground =
            "https://cdn.example/duty5/curriculum_skin_bg_%n%.png";
    //计算器皮肤背景风格
    public static String calculatorBackground =
            "https://cdn.example/duty5/bg_calculator_skin_%n%.png";

    /**
     * 默认课表时间
     **/
    public static String[] TIMES =
            {"1\n08:00\n08:50", "2\n09:00\n09:50", "3\n10:10\n11:00", "4\n11:10\n12:00", "5\n13:30\n14:20",
                    "6\n14:30\n15:20", "7\n15:40\n16:30", "8\n16:40\n17:30", "9\n18:30\n19:20", "10\n19:30\n20:20",
                    "11\n20:30\n21:20", "12\n21:25\n21:30", "13\n21:35\n21:40", "14\n21:45\n21:50",
                    "15\n21:55\n22:00", "16\n22:05\n22:10", "17\n22:15\n22:20", "18\n22:25\n22:30",
                    "19\n22:35\n22:40", "20\n22:45\n22:50"};
    /**
     * This array has 30 entries, and its first 20 equal the start times in TIMES. An index from 20
     * to 29 is therefore valid here but out of range for TIMES, where each entry is the period
     * number, start time and end time separated by newlines.
     */
    public static String[] SUBJECT_START_TIME =
            {"08:00", "09:00", "10:10", "11:10", "13:30", "14:30", "15:40", "16:40", "18:30", "19:30", "20:30",
                    "21:25", "21:35", "21:45", "21:55", "22:05", "22:15", "22:25", "22:35", "22:45", "22:55", "23:05",
                    "23:15", "23:25", "23:35", "23:45", "23:51", "23:56", "00:00", "00:00"};

    //计算器皮肤背景风格
    public static Integer[] CALCULATOR_SKIN_NAMES=
            {R.mipmap.imag_calculator_skin_1,R.mipmap.imag_calculator_skin_2,R.mipmap.imag_calculator_skin_3,
                    R.mipmap.imag_calculator_skin_4,R.mipmap.imag_calculator_skin_5,R.mipmap.imag_calculator_skin_6,
                    R.mipmap.imag_calculator_skin_7,R.mipmap.imag_calculator_skin_8,R.mipmap.imag_calculator_skin_9,
                    R.mipmap.imag_calculator_skin_10};
}
