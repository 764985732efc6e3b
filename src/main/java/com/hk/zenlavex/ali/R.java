package com.hk.zenlavex.ali;

public final class R {

    private R(){}

    public static final class attr {
        public static final int screenScaleType = 2130969906;
        public static final int playerBackgroundColor = 2130969772;
        public static final int looping = 2130969581;
        public static final int enableAudioFocus = 2130969036;

        private attr(){}
    }

    public static final class id {
        public static final int type_4_3 = 2131299795;
        public static final int type_16_9 = 2131299794;
        public static final int type_default = 2131299797;
        public static final int type_original = 2131299799;
        public static final int type_match_parent = 2131299798;
        public static final int type_center_crop = 2131299796;

        private id(){}
    }

    public static final class styleable {
        public static final int[] BaseVideoView = {2130969036,
                2130969581, 2130969772, 2130969906};

        public static final int BaseVideoView_enableAudioFocus = 0;
        public static final int BaseVideoView_looping = 1;
        public static final int BaseVideoView_playerBackgroundColor = 2;
        public static final int BaseVideoView_screenScaleType = 3;

        private styleable(){}
    }
}
