package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBase;

// Holds the built-in template JSON strings and returns the template text for a given index.
public class TemplatePreset extends TemplateBase{
    /**
     * Static array of six slots, shared by every instance. Each slot holds null until something
     * assigns it, and any index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private static String[] feedTemplates = new String[6];

    /**
     * Maps a template index to its layout text. Index 4 and index 15 each return their own
     * template at once. Indices 3, 5 and 16 replace the default and reach the final return. Every
     * other int falls through to the default row template, including 0, negatives and unlisted
     * values. The result is never null, and no input throws.
     */
    private String getTemplate(int id) {
        String res = "{\n"
                + "template_info: {\n"
                + "sdk_version: \"2.0.0\"\n"
                + "},\n"
                + "main_template: {\n"
                + "flexDirection: \"row\",\n"
                + "width: \"match_parent\",\n"
                + "height: \"wrap_content\",\n"
                + "flexWrap: \"nowrap\",\n"
                + "justifyContent: \"space_around\",\n"
                + "alignItems: \"flex_start\",\n"
                + "paddingTop: 16,\n"
                + "paddingLeft: 16,\n"
                + "paddingBottom: 16,\n"
                + "paddingRight: 16,\n"
                + "borderWidth: 0,\n"
                + "background: \"#ffffff\",\n"
                + "id: \"root\",\n"
                + "name: \"FlexLayout\",\n"
                + "children: [\n"
                + "{\n"
                + "flexDirection: \"column\",\n"
                + "width: \"match_parent\",\n"
                + "height: \"90\",\n"
                + "flexWrap: \"nowrap\",\n"
                + "justifyContent: \"space_between\",\n"
                + "alignItems: \"flex_start\",\n"
                + "borderColor: \"#000000\",\n"
                + "borderWidth: 0,\n"
                + "background: \"transparent\",\n"
                + "flexGrow: 2,\n"
                + "flexShrink: 2,\n"
                + "id: \"c54c94\",\n"
                + "name: \"FlexLayout\",\n"
                + "children: [\n"
                + "{\n"
                + "width: \"match_parent\",\n"
                + "height: \"wrap_content\",\n"
                + "marginRight: 23,\n"
                + "borderColor: \"#000000\",\n"
                + "borderWidth: 0,\n"
                + "background: \"transparent\",\n"
                + "textSize: 15,\n"
                + "textColor: \"#222222\",\n"
                + "textAlign: \"left\",\n"
                + "lines: 1,\n"
                + "maxLines: 1,\n"
                + "text: \"${title}\",\n"
                + "id: \"b0040a\",\n"
                + "name: \"Text\",\n"
                + "ellipsize: \"end\",\n"
                + "onTap: {\n"
                + "type: \"clickEvent\"\n"
                + "}\n"
                + "},\n"
                + "{\n"
                + "flexDirection: \"row\",\n"
                + "flexWrap: \"nowrap\",\n"
                + "alignItems: \"flex_start\",\n"
                + "justifyContent: \"space_between\",\n"
                + "width: \"match_parent\",\n"
                + "height: \"wrap_content\",\n"
                + "id: \"virtualRowFlexLayout_c54c94\",\n"
                + "alginItems: \"center\",\n"
                + "name: \"FlexLayout\",\n"
                + "children: [\n"
                + "{\n"
                + "width: \"154\",\n"
                + "height: \"wrap_content\",\n"
                + "paddingTop: 2,\n"
                + "paddingLeft: 2,\n"
                + "paddingBottom: 2,\n"
                + "paddingRight: 0,\n"
                + "borderColor: \"#000000\",\n"
                + "borderWidth: 0,\n"
                + "ellipsize: \"end\",\n"
                + "background: \"transparent\",\n"
                + "textSize: 13,\n"
                + "textColor: \"#999999\",\n"
                + "textAlign: \"left\",\n"
                + "lines: 1,\n"
                + "maxLines: 1,\n"
                + "text: \"${source != null&&source!='' ? source : app.app_name}\",\n"
                + "flexGrow: 2,\n"
                + "flexShrink: 0,\n"
                + "id: \"e6997a\",\n"
                + "name: \"Text\",\n"
                + "onTap: {\n"
                + "type: \"clickEvent\"\n"
                + "}\n"
                + "},\n"
                + "{\n"
                + "width: 15,\n"
                + "height: 11,\n"
                + "marginRight: 23,\n"
                + "paddingTop: 2,\n"
                + "paddingLeft: 4,\n"
                + "paddingBottom: 2,\n"
                + "paddingRight: 4,\n"
                + "borderColor: \"rgba(255, 255, 255, 0.2)\",\n"
                + "borderWidth: 1,\n"
                + "borderRadius: 8,\n"
                + "background: \"transparent\",\n"
                + "textSize: 10,\n"
                + "textColor: \"rgba(22, 24, 35, 0.34)\",\n"
                + "textAlign: \"center\",\n"
                + "lines: 2,\n"
                + "flexShrink: \"0\",\n"
                + "maxLines: 2,\n"
                + "src: \"http://static.example/obj/sdk-static/resources/bu_close_gray.png\",\n"
                + "id: \"0f9ce8\",\n"
                + "name: \"Image\",\n"
                + "onTap: {\n"
                + "type: \"dislike\"\n"
                + "}\n"
                + "}\n"
                + "]\n"
                + "}\n"
                + "],\n"
                + "onTap: {\n"
                + "type: \"clickEvent\"\n"
                + "}\n"
                + "},\n"
                + "{\n"
                + "width: 138,\n"
                + "ratio: 1.52,\n"
                + "borderColor: \"#000000\",\n"
                + "borderWidth: 0,\n"
                + "background: \"transparent\",\n"
                + "scaleType: \"centerInside\",\n"
                + "id: \"0e525b\",\n"
                + "flexShrink: \"0\",\n"
                + "name: \"FrameLayout\",\n"
                + "children: [\n"
                + "{\n"
                + "width: \"match_parent\",\n"
                + "height: \"match_parent\",\n"
                + "src: \"${image[0].url}\",\n"
                + "availability: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available':'unavailable'}\",\n"
                + "scaleType: \"centerCrop\",\n"
                + "isBgGaussianBlur: true,\n"
                + "id: \"videoImageBudgetImage_0e525b\",\n"
                + "name: \"Image\"\n"
                + "},\n"
                + "{\n"
                + "width: \"match_parent\",\n"
                + "height: \"match_parent\",\n"
                + "availability: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available':'unavailable'}\",\n"
                + "src: \"${video.video_url}\",\n"
                + "id: \"VideoPlaceholder\",\n"
                + "name: \"VideoPlaceholder\",\n"
                + "onTap: {\n"
                + "type: \"pauseVideo\",\n"
                + "success: {\n"
                + "type: \"onShow\",\n"
                + "nodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n"
                + "}\n"
                + "}\n"
                + "},\n"
                + "{\n"
                + "id: \"6d716b\",\n"
                + "name: \"Image\",\n"
                + "width: \"44\",\n"
                + "height: \"15\",\n"
                + "marginBottom: 0,\n"
                + "marginRight: 0,\n"
                + "paddingTop: 0,\n"
                + "paddingBottom: 0,\n"
                + "layoutGravity: \"bottom|right\",\n"
                + "scaleType: \"fitXY\",\n"
                + "src: \"http://static.example/obj/sdk-static/resources/bu_logoAd.png\",\n"
                + "flexShrink: \"1\",\n"
                + "onTap: {\n"
                + "type: \"openPolicy\"\n"
                + "}\n"
                + "},\n"
                + "{\n"
                + "background: \"#60000000\",\n"
                + "visibility: \"gone\",\n"
                + "width: \"match_parent\",\n"
                + "height: \"match_parent\",\n"
                + "id: \"convertViewShowPlayButtonFrame_0e525b\",\n"
                + "name: \"FrameLayout\",\n"
                + "children: [\n"
                + "{\n"
                + "width: 50,\n"
                + "height: 50,\n"
                + "src: \"http://static.example/obj/sdk-static/resources/bu_play.png\",\n"
                + "scaleType: \"fitCenter\",\n"
                + "layoutGravity: \"center\",\n"
                + "id: \"convertViewShowPlayButton_0e525b\",\n"
                + "name: \"Image\"\n"
                + "}\n"
                + "],\n"
                + "onTap: {\n"
                + "type: \"playVideo\",\n"
                + "success: {\n"
                + "type: \"onDismiss\",\n"
                + "nodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n"
                + "}\n"
                + "}\n"
                + "}\n"
                + "],\n"
                + "onTap: {\n"
                + "type: \"clickEvent\"\n"
                + "}\n"
                + "}\n"
                + "],\n"
                + "onTap: {\n"
                + "type: \"clickEvent\"\n"
                + "}\n"
                + "}\n"
                + "}";
        // The index checks do not depend on each other's order. Index 4 and index 15 return inside
        // their own branches, and the 3/5/16 branch only assigns, so no index can match two
        // branches.
        if (id == 4) {
            // This is the default row layout mirrored: the 138-wide media frame comes first and
            // the text column second, and all keys are quoted. The image child's scaleType is
            // chosen per ad: image_mode 131, 2 or 4 gives "fitCenter", and any other value gives
            // "centerCrop". The image and placeholder availability rules are the same as in the
            // default template, so image_mode 166 again makes both available. The placeholder adds
            // "coverSrc" bound to the first image URL. The overlay id
            // "convertViewShowPlayButtonFrame_6cf38b" is referenced by both `onTap` success
            // blocks, so the id and both references must stay identical. The title has a bottom
            // margin of 53 and both texts have a left margin of 23. These values separate the
            // texts from the media frame on their left.
            res = "{\n" +
                    "  \"template_info\": {\n" +
                    "    \"sdk_version\": \"2.0.0\"\n" +
                    "  },\n" +
                    "  \"main_template\": {\n" +
                    "    \"flexDirection\": \"row\",\n" +
                    "    \"width\": \"match_parent\",\n" +
                    "    \"height\": \"wrap_content\",\n" +
                    "    \"flexWrap\": \"nowrap\",\n" +
                    "    \"justifyContent\": \"space_around\",\n" +
                    "    \"alignItems\": \"flex_start\",\n" +
                    "    \"paddingTop\": 16,\n" +
                    "    \"paddingLeft\": 16,\n" +
                    "    \"paddingBottom\": 16,\n" +
                    "    \"paddingRight\": 16,\n" +
                    "    \"borderWidth\": 0,\n" +
                    "    \"background\": \"#ffffff\",\n" +
                    "    \"id\": \"root\",\n" +
                    "    \"name\": \"FlexLayout\",\n" +
                    "    \"children\": [\n" +
                    "      {\n" +
                    "        \"width\": 138,\n" +
                    "        \"ratio\": 1.52,\n" +
                    "        \"borderColor\": \"#000000\",\n" +
                    "        \"borderWidth\": 0,\n" +
                    "        \"background\": \"transparent\",\n" +
                    "        \"scaleType\": \"centerInside\",\n" +
                    "        \"id\": \"6cf38b\",\n" +
                    "        \"name\": \"FrameLayout\",\n" +
                    "        \"children\": [\n" +
                    "          {\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"match_parent\",\n" +
                    "            \"src\": \"${image[0].url}\",\n" +
                    "            \"availability\": \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}\",\n" +
                    "            \"scaleType\": \"${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}\",\n" +
                    "            \"isBgGaussianBlur\": true,\n" +
                    "            \"id\": \"videoImageBudgetImage_6cf38b\",\n" +
                    "            \"name\": \"Image\"\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"match_parent\",\n" +
                    "            \"availability\": \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}\",\n" +
                    "            \"src\": \"${video.video_url}\",\n" +
                    "            \"coverSrc\": \"${image[0].url}\",\n" +
                    "            \"id\": \"VideoPlaceholder\",\n" +
                    "            \"name\": \"VideoPlaceholder\",\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"pauseVideo\",\n" +
                    "              \"success\": {\n" +
                    "                \"type\": \"onShow\",\n" +
                    "                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
                    "              }\n" +
                    "            }\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"layoutGravity\": \"bottom|right\",\n" +
                    "            \"width\": 44,\n" +
                    "            \"height\": 15,\n" +
                    "            \"scaleType\": \"fitCenter\",\n" +
                    "            \"flexShrink\": 1,\n" +
                    "            \"src\": \"http://static.example/obj/sdk-static/resources/bu_logoAd.png\",\n" +
                    "            \"id\": \"5b5076\",\n" +
                    "            \"name\": \"Image\",\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"openPolicy\"\n" +
                    "            }\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"background\": \"#60000000\",\n" +
                    "            \"visibility\": \"gone\",\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"match_parent\",\n" +
                    "            \"id\": \"convertViewShowPlayButtonFrame_6cf38b\",\n" +
                    "            \"name\": \"FrameLayout\",\n" +
                    "            \"children\": [\n" +
                    "              {\n" +
                    "                \"width\": 50,\n" +
                    "                \"height\": 50,\n" +
                    "                \"src\": \"http://static.example/obj/sdk-static/resources/bu_play.png\",\n" +
                    "                \"scaleType\": \"fitCenter\",\n" +
                    "                \"layoutGravity\": \"center\",\n" +
                    "                \"id\": \"convertViewShowPlayButton_6cf38b\",\n" +
                    "                \"name\": \"Image\"\n" +
                    "              }\n" +
                    "            ],\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"playVideo\",\n" +
                    "              \"success\": {\n" +
                    "                \"type\": \"onDismiss\",\n" +
                    "                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
                    "              }\n" +
                    "            }\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"onTap\": {\n" +
                    "          \"type\": \"clickEvent\"\n" +
                    "        }\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"flexDirection\": \"column\",\n" +
                    "        \"width\": \"match_parent\",\n" +
                    "        \"height\": \"wrap_content\",\n" +
                    "        \"flexWrap\": \"nowrap\",\n" +
                    "        \"justifyContent\": \"flex_start\",\n" +
                    "        \"alignItems\": \"flex_start\",\n" +
                    "        \"borderColor\": \"#000000\",\n" +
                    "        \"borderWidth\": 0,\n" +
                    "        \"background\": \"transparent\",\n" +
                    "        \"flexGrow\": 2,\n" +
                    "        \"flexShrink\": 2,\n" +
                    "        \"id\": \"6e715c\",\n" +
                    "        \"name\": \"FlexLayout\",\n" +
                    "        \"children\": [\n" +
                    "          {\n" +
                    "            \"width\": \"wrap_content\",\n" +
                    "            \"height\": \"wrap_content\",\n" +
                    "            \"marginLeft\": 23,\n" +
                    "            \"marginBottom\": 53,\n" +
                    "            \"borderColor\": \"#000000\",\n" +
                    "            \"borderWidth\": 0,\n" +
                    "            \"background\": \"transparent\",\n" +
                    "            \"textSize\": 15,\n" +
                    "            \"textColor\": \"#222222\",\n" +
                    "            \"textAlign\": \"left\",\n" +
                    "            \"lines\": 1,\n" +
                    "            \"maxLines\": 1,\n" +
                    "            \"textStyle\": \"bold\",\n" +
                    "            \"ellipsize\": \"end\",\n" +
                    "            \"text\": \"${title}\",\n" +
                    "            \"id\": \"bd5cfc\",\n" +
                    "            \"name\": \"Text\",\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"clickEvent\"\n" +
                    "            }\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"flexDirection\": \"row\",\n" +
                    "            \"flexWrap\": \"nowrap\",\n" +
                    "            \"alignItems\": \"flex_start\",\n" +
                    "            \"justifyContent\": \"space_between\",\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"wrap_content\",\n" +
                    "            \"id\": \"virtualRowFlexLayout_6e715c\",\n" +
                    "            \"name\": \"FlexLayout\",\n" +
                    "            \"children\": [\n" +
                    "              {\n" +
                    "                \"width\": \"wrap_content\",\n" +
                    "                \"height\": \"wrap_content\",\n" +
                    "                \"marginLeft\": 23,\n" +
                    "                \"paddingTop\": 2,\n" +
                    "                \"paddingLeft\": 2,\n" +
                    "                \"paddingBottom\": 2,\n" +
                    "                \"paddingRight\": 2,\n" +
                    "                \"borderColor\": \"#000000\",\n" +
                    "                \"borderWidth\": 0,\n" +
                    "                \"background\": \"transparent\",\n" +
                    "                \"textSize\": 13,\n" +
                    "                \"textColor\": \"#999999\",\n" +
                    "                \"textAlign\": \"left\",\n" +
                    "                \"lines\": 1,\n" +
                    "                \"maxLines\": 1,\n" +
                    "                \"text\": \"${source != null && source != '' ? source : app.app_name}\",\n" +
                    "                \"flexGrow\": 0,\n" +
                    "                \"flexShrink\": 0,\n" +
                    "                \"id\": \"e5a85b\",\n" +
                    "                \"name\": \"Text\",\n" +
                    "                \"h5_convertSource\": \"origin(e5a85b)(source)\",\n" +
                    "                \"onTap\": {\n" +
                    "                  \"type\": \"clickEvent\"\n" +
                    "                }\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"width\": 11,\n" +
                    "                \"height\": 11,\n" +
                    "                \"src\": \"http://static.example/obj/sdk-static/resources/bu_close_gray.png\",\n" +
                    "                \"scaleType\": \"fitXY\",\n" +
                    "                \"flexShrink\": \"0\",\n" +
                    "                \"id\": \"c4df7f\",\n" +
                    "                \"name\": \"Image\",\n" +
                    "                \"alignSelf\": \"center\",\n" +
                    "                \"onTap\": {\n" +
                    "                  \"type\": \"dislike\"\n" +
                    "                }\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"onTap\": {\n" +
                    "          \"type\": \"clickEvent\"\n" +
                    "        }\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"onTap\": {\n" +
                    "      \"type\": \"clickEvent\"\n" +
                    "    }\n" +
                    "  }\n" +
                    "}";
            // Returning here keeps index 4 away from the 3/5/16 branch and from the final return.
            // Assigning res first has no other effect.
            return res;
        }
        // Index 15 returns its literal directly without touching res. Its template replaces the
        // default entirely and is never combined with it.
        if (id == 15) {
            return "{\n" +
                    "template_info: {\n" +
                    "sdk_version: \"2.0.0\"\n" +
                    "},\n" +
                    "main_template: {\n" +
                    "id: \"frame_layout\",\n" +
                    "name: \"FrameLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "background: \"44ffa000\",\n" +
                    "borderRadius: \"6\",\n" +
                    "height: \"wrap_content\",\n" +
                    "onTap: {\n" +
                    "type: \"clickEvent\"\n" +
                    "},\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"VideoPlaceholder\",\n" +
                    "name: \"VideoPlaceholder\",\n" +
                    "width: \"match_parent\",\n" +
                    "ratio: \"0.56\",\n" +
                    "layoutGravity: \"center\",\n" +
                    "coverSrc: \"${video.cover_url}\",\n" +
                    "src: \"${video.video_url}\",\n" +
                    "onTap: {\n" +
                    "type: \"clickEvent\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"logo_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"80\",\n" +
                    "height: \"wrap_content\",\n" +
                    "flexDirection: \"row\",\n" +
                    "layoutGravity: \"left|top\",\n" +
                    "marginLeft: \"17\",\n" +
                    "marginTop: \"12\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"ad_logo\",\n" +
                    "name: \"Image\",\n" +
                    "width: \"40\",\n" +
                    "height: \"17\",\n" +
                    "flexShrink: \"0\",\n" +
                    "alignSelf: \"center\",\n" +
                    "src: \"https://static.example/obj/sdk-static/resources/bu_logoAd.png\",\n" +
                    "scaleType: \"fitXY\",\n" +
                    "visibility: \"${adx_name==null||adx_name==''?'visible':'gone'}\",\n" +
                    "onTap: {\n" +
                    "type: \"openPolicy\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"adx_logo\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"17\",\n" +
                    "alignSelf: \"center\",\n" +
                    "flexShrink: \"0\",\n" +
                    "background: \"#1F161823\",\n" +
                    "visibility: \"${adx_name==null||adx_name==''?'gone':'visible'}\",\n" +
                    "textSize: \"8\",\n" +
                    "text: \"${adx_name}\",\n" +
                    "textColor: \"#BFFFFFFF\",\n" +
                    "textAlign: \"center\",\n" +
                    "borderRadius: \"3\",\n" +
                    "padding: \"2\"\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"mute_image\",\n" +
                    "name: \"Image\",\n" +
                    "width: \"30\",\n" +
                    "height: \"30\",\n" +
                    "marginLeft: \"15\",\n" +
                    "padding: \"7\",\n" +
                    "flexShrink: \"0\",\n" +
                    "scaleType: \"fitXY\",\n" +
                    "background: \"#00222435\",\n" +
                    "src: \"${setting.voice_control == true ? 'https://static.example/obj/sdk-static/resources/bu_voice_silent.png' : 'http://static.example/obj/sdk-static/resources/bu_voice.png'}\",\n" +
                    "onTap: {\n" +
                    "type: \"muteVideo\",\n" +
                    "video_control: \"1\",\n" +
                    "muteSrc: \"https://static.example/obj/sdk-static/resources/bu_voice_silent.png\",\n" +
                    "unmuteSrc: \"https://static.example/obj/sdk-static/resources/bu_voice.png\"\n" +
                    "}\n" +
                    "}\n" +
                    "]\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"dislike\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"反馈\",\n" +
                    "marginRight: \"16\",\n" +
                    "marginTop: \"12\",\n" +
                    "paddingLeft: \"8\",\n" +
                    "paddingRight: \"8\",\n" +
                    "paddingTop: \"5\",\n" +
                    "paddingBottom: \"5\",\n" +
                    "layoutGravity: \"right|top\",\n" +
                    "textColor: \"#ffffff\",\n" +
                    "background: \"#50000000\",\n" +
                    "textAlign: \"center\",\n" +
                    "textSize: \"14\",\n" +
                    "borderRadius: \"14\",\n" +
                    "maxLines: \"1\",\n" +
                    "onTap: {\n" +
                    "type: \"dislike\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"legacy_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "marginLeft: \"16\",\n" +
                    "flexDirection: \"column\",\n" +
                    "visibility: \"${interaction_type!=4||tpl_info.dynamic_creative.developer_name==null||dynamic_creative.developer_name==''||tpl_info.dynamic_creative.app_version==null||tpl_info.dynamic_creative.app_version==''?'gone':'visible'}\",\n" +
                    "marginTop: \"50\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"developer_name\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"${tpl_info.dynamic_creative.developer_name}\",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"10\",\n" +
                    "shadowColor: \"#26000000\",\n" +
                    "shadowRadius: \"2\",\n" +
                    "shadowDx: \"0\",\n" +
                    "shadowDy: \"2\",\n" +
                    "maxLines: \"1\"\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"flex_legacy_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "marginTop: \"7\",\n" +
                    "flexDirection: \"row\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"function_desc\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"功能\",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"10\",\n" +
                    "shadowColor: \"#26000000\",\n" +
                    "shadowRadius: \"2\",\n" +
                    "shadowDx: \"0\",\n" +
                    "shadowDy: \"2\",\n" +
                    "onTap: {\n" +
                    "type: \"openAppFunctionDesc\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"split_line_01\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \" | \",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"10\",\n" +
                    "shadowColor: \"#26000000\",\n" +
                    "shadowRadius: \"2\",\n" +
                    "shadowDx: \"0\",\n" +
                    "shadowDy: \"2\",\n" +
                    "onTap: {\n" +
                    "type: \"clickEvent\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"permission\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"权限\",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"10\",\n" +
                    "shadowColor: \"#26000000\",\n" +
                    "shadowRadius: \"2\",\n" +
                    "shadowDx: \"0\",\n" +
                    "shadowDy: \"2\",\n" +
                    "onTap: {\n" +
                    "type: \"openAppPermission\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"split_line_02\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \" | \",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"10\",\n" +
                    "shadowColor: \"#26000000\",\n" +
                    "shadowRadius: \"2\",\n" +
                    "shadowDx: \"0\",\n" +
                    "shadowDy: \"2\",\n" +
                    "onTap: {\n" +
                    "type: \"clickEvent\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"privacy_policy\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"隐私\",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"10\",\n" +
                    "onTap: {\n" +
                    "type: \"openAppPolicy\"\n" +
                    "}\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"privacy_policy\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "marginLeft: \"8\",\n" +
                    "text: \"${'版本号:' + tpl_info.dynamic_creative.app_version}\",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"10\",\n" +
                    "shadowColor: \"#26000000\",\n" +
                    "shadowRadius: \"2\",\n" +
                    "shadowDx: \"0\",\n" +
                    "shadowDy: \"2\",\n" +
                    "onTap: {\n" +
                    "type: \"clickEvent\"\n" +
                    "}\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "]\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"bottom_card_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "layoutGravity: \"bottom\",\n" +
                    "background: \"#57000000\",\n" +
                    "borderRadius: \"5\",\n" +
                    "marginLeft: \"16\",\n" +
                    "marginRight: \"16\",\n" +
                    "marginBottom: \"16\",\n" +
                    "flexDirection: \"column\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"top_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"70\",\n" +
                    "marginTop: \"16\",\n" +
                    "marginLeft: \"16\",\n" +
                    "marginRight: \"16\",\n" +
                    "flexDirection: \"row\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"card_icon\",\n" +
                    "name: \"Image\",\n" +
                    "width: \"70\",\n" +
                    "height: \"70\",\n" +
                    "flexShrink: \"0\",\n" +
                    "borderRadius: \"10\",\n" +
                    "src: \"${icon.url}\",\n" +
                    "scaleType: \"fitXY\"\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"bottom_text_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"70\",\n" +
                    "flexDirection: \"column\",\n" +
                    "marginLeft: \"5\",\n" +
                    "justifyContent: \"space_between\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"text_top_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "flexDirection: \"row\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"card_title_text\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"${source==null||source==''?app.app_name:source}\",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textStyle: \"bold\",\n" +
                    "textSize: \"18\",\n" +
                    "ellipsize: \"end\",\n" +
                    "maxLines: \"1\"\n" +
                    "}\n" +
                    "]\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"card_content_text\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"${title}\",\n" +
                    "textColor: \"#FFFFFF\",\n" +
                    "textSize: \"14\",\n" +
                    "maxLine: \"2\",\n" +
                    "ellipsize: \"end\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "]\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"card_download_btn\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"36\",\n" +
                    "background: \"#FA6725\",\n" +
                    "marginTop: \"8\",\n" +
                    "marginBottom: \"16\",\n" +
                    "marginLeft: \"16\",\n" +
                    "marginRight: \"16\",\n" +
                    "text: \"${button_text==null||button_text==''?'查看详情':button_text}\",\n" +
                    "textAlign: \"center\",\n" +
                    "textColor: \"#ffffff\",\n" +
                    "borderRadius: \"18\",\n" +
                    "textSize: \"16\"\n" +
                    "}\n" +
                    "]\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"corver_container\",\n" +
                    "name: \"FrameLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"match_parent\",\n" +
                    "background: \"#CC000000\",\n" +
                    "onTap: {\n" +
                    "type: \"clickEvent\"\n" +
                    "},\n" +
                    "visibility: \"gone\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"center_container\",\n" +
                    "name: \"FlexLayout\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"wrap_content\",\n" +
                    "flexDirection: \"column\",\n" +
                    "layoutGravity: \"center\",\n" +
                    "marginLeft: \"55\",\n" +
                    "marginRight: \"55\",\n" +
                    "alignItems: \"center\",\n" +
                    "children: [\n" +
                    "{\n" +
                    "id: \"logo_image\",\n" +
                    "name: \"Image\",\n" +
                    "width: \"70\",\n" +
                    "height: \"70\",\n" +
                    "marginTop: \"0\",\n" +
                    "scaleType: \"fitXY\",\n" +
                    "src: \"${icon.url}\",\n" +
                    "borderRadius: \"10\"\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"logo_text\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"${source==null||source==''?app.app_name:source}\",\n" +
                    "paddingLeft: \"2\",\n" +
                    "paddingRight: \"2\",\n" +
                    "paddingTop: \"2\",\n" +
                    "paddingBottom: \"2\",\n" +
                    "marginTop: \"12\",\n" +
                    "textColor: \"#ffffff\",\n" +
                    "textAlign: \"center\",\n" +
                    "textStyle: \"bold\",\n" +
                    "textSize: \"20\",\n" +
                    "borderRadius: \"2\",\n" +
                    "maxLines: \"1\",\n" +
                    "alignSelf: \"center\"\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"cover_content_text\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"wrap_content\",\n" +
                    "height: \"wrap_content\",\n" +
                    "text: \"${title}\",\n" +
                    "paddingLeft: \"2\",\n" +
                    "paddingRight: \"2\",\n" +
                    "paddingTop: \"2\",\n" +
                    "paddingBottom: \"2\",\n" +
                    "marginTop: \"12\",\n" +
                    "textColor: \"#ffffff\",\n" +
                    "textAlign: \"center\",\n" +
                    "textSize: \"16\",\n" +
                    "borderRadius: \"2\",\n" +
                    "ellipsize: \"end\",\n" +
                    "maxLines: \"2\",\n" +
                    "alignSelf: \"center\"\n" +
                    "},\n" +
                    "{\n" +
                    "id: \"button\",\n" +
                    "name: \"Text\",\n" +
                    "width: \"match_parent\",\n" +
                    "height: \"36\",\n" +
                    "text: \"${button_text==null||button_text==''?'查看详情':button_text}\",\n" +
                    "paddingLeft: \"4\",\n" +
                    "paddingRight: \"4\",\n" +
                    "paddingTop: \"5\",\n" +
                    "paddingBottom: \"5\",\n" +
                    "marginTop: \"20\",\n" +
                    "textColor: \"#ffffff\",\n" +
                    "background: \"#FA6725\",\n" +
                    "textAlign: \"center\",\n" +
                    "textSize: \"15\",\n" +
                    "borderRadius: \"18\",\n" +
                    "maxLines: \"1\",\n" +
                    "alignSelf: \"center\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";
        }
        // Indices 3, 5 and 16 share the basic 1.0.0 template; any other index keeps the default row template.
        if (id == 3 || id == 5 || id == 16) {
            res = "{\n" +
                "template_info: {\n" +
                "sdk_version: \"1.0.0\"\n" +
                "},\n" +
                "main_template: {\n" +
                "id: \"flex_layout\",\n" +
                "name: \"FlexLayout\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"wrap_content\",\n" +
                "marginTop: \"0\",\n" +
                "flexDirection: \"column\",\n" +
                "background: \"#ffffff\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "},\n" +
                "children: [\n" +
                "{\n" +
                "id: \"bg_image\",\n" +
                "name: \"Image\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"235\",\n" +
                "marginTop: \"10\",\n" +
                "marginLeft: \"10\",\n" +
                "marginRight: \"10\",\n" +
                "scaleType: \"fitXY\",\n" +
                "src: \"${image[0].url}\",\n" +
                "gravity: \"center\",\n" +
                "visibility: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "id: \"frame_layout\",\n" +
                "name: \"FrameLayout\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"235\",\n" +
                "marginTop: \"10\",\n" +
                "marginLeft: \"10\",\n" +
                "marginRight: \"10\",\n" +
                "visibility: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "},\n" +
                "children: [\n" +
                "{\n" +
                "id: \"VideoPlaceholder\",\n" +
                "name: \"VideoPlaceholder\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"match_parent\"\n" +
                "},\n" +
                "{\n" +
                "id: \"corver_container\",\n" +
                "name: \"FrameLayout\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"235\",\n" +
                "marginTop: \"0\",\n" +
                "visibility: \"gone\",\n" +
                "background: \"#50000000\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "},\n" +
                "children: [\n" +
                "{\n" +
                "id: \"center_container\",\n" +
                "name: \"FlexLayout\",\n" +
                "width: \"wrap_content\",\n" +
                "height: \"wrap_content\",\n" +
                "flexDirection: \"column\",\n" +
                "layoutGravity: \"center\",\n" +
                "alignItems: \"center\",\n" +
                "children: [\n" +
                "{\n" +
                "id: \"logo_image\",\n" +
                "name: \"Image\",\n" +
                "width: \"48\",\n" +
                "height: \"48\",\n" +
                "marginTop: \"0\",\n" +
                "scaleType: \"fitXY\",\n" +
                "src: \"${icon.url}\",\n" +
                "borderRadius: \"24\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "id: \"logo_text\",\n" +
                "name: \"Text\",\n" +
                "width: \"wrap_content\",\n" +
                "height: \"wrap_content\",\n" +
                "text: \"${source!=null && source!='' ? source : app.app_name}\",\n" +
                "paddingLeft: \"2\",\n" +
                "paddingRight: \"2\",\n" +
                "paddingTop: \"2\",\n" +
                "paddingBottom: \"2\",\n" +
                "marginTop: \"12\",\n" +
                "textColor: \"#ffffff\",\n" +
                "textAlign: \"center\",\n" +
                "textSize: \"10\",\n" +
                "borderRadius: \"2\",\n" +
                "maxLines: \"1\",\n" +
                "alignSelf: \"center\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "id: \"button\",\n" +
                "name: \"Text\",\n" +
                "width: \"wrap_content\",\n" +
                "height: \"wrap_content\",\n" +
                "text: \"${button_text}\",\n" +
                "paddingLeft: \"4\",\n" +
                "paddingRight: \"4\",\n" +
                "paddingTop: \"5\",\n" +
                "paddingBottom: \"5\",\n" +
                "marginTop: \"20\",\n" +
                "textColor: \"#ffffff\",\n" +
                "background: \"#1A73E8\",\n" +
                "textAlign: \"center\",\n" +
                "textSize: \"13\",\n" +
                "borderRadius: \"2\",\n" +
                "maxLines: \"1\",\n" +
                "alignSelf: \"center\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "]\n" +
                "},\n" +
                "{\n" +
                "id: \"title\",\n" +
                "name: \"Text\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"wrap_content\",\n" +
                "text: \"${title}\",\n" +
                "marginTop: \"10\",\n" +
                "marginLeft: \"10\",\n" +
                "marginRight: \"10\",\n" +
                "textColor: \"#000000\",\n" +
                "background: \"#ffffff\",\n" +
                "textAlign: \"left\",\n" +
                "textSize: \"14\",\n" +
                "maxLines: \"1\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "id: \"bottom_container\",\n" +
                "name: \"FrameLayout\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"wrap_content\",\n" +
                "flexDirection: \"row\",\n" +
                "marginLeft: \"10\",\n" +
                "marginTop: \"10\",\n" +
                "marginRight: \"10\",\n" +
                "marginBottom: \"10\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "},\n" +
                "children: [\n" +
                "{\n" +
                "id: \"logo_icon\",\n" +
                "name: \"Image\",\n" +
                "width: \"44\",\n" +
                "height: \"17\",\n" +
                "marginLeft: \"0\",\n" +
                "marginTop: \"0\",\n" +
                "layoutGravity: \"left|center_vertical\",\n" +
                "scaleType: \"fitXY\",\n" +
                "src: \"http://static.example/obj/sdk-static/resources/bu_logoAd.png\",\n" +
                "alignSelf: \"center\",\n" +
                "onTap: {\n" +
                "type: \"openPolicy\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "id: \"source\",\n" +
                "name: \"Text\",\n" +
                "width: \"wrap_content\",\n" +
                "height: \"wrap_content\",\n" +
                "text: \"${source!=null && source!='' ? source : app.app_name}\",\n" +
                "marginLeft: \"46\",\n" +
                "marginTop: \"0\",\n" +
                "layoutGravity: \"left|center_vertical\",\n" +
                "paddingLeft: \"2\",\n" +
                "paddingRight: \"2\",\n" +
                "paddingTop: \"2\",\n" +
                "paddingBottom: \"2\",\n" +
                "textColor: \"#161823\",\n" +
                "background: \"#ffffff\",\n" +
                "textAlign: \"center\",\n" +
                "textSize: \"12\",\n" +
                "alignSelf: \"center\",\n" +
                "maxLines: \"1\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "id: \"close\",\n" +
                "name: \"Image\",\n" +
                "width: \"13\",\n" +
                "height: \"13\",\n" +
                "alignSelf: \"center\",\n" +
                "marginRight: \"0\",\n" +
                "marginTop: \"0\",\n" +
                "layoutGravity: \"right|center_vertical\",\n" +
                "scaleType: \"fitXY\",\n" +
                "src: \"http://static.example/obj/sdk-static/resources/bu_mpNativebanner_close.png\",\n" +
                "onTap: {\n" +
                "type: \"dislike\"\n" +
                "}\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "}\n";
        }
        // Reached for indices 3, 5 and 16 with the 1.0.0 template, and for every index not listed
        // with the default row template.
        return res;
    }
}
