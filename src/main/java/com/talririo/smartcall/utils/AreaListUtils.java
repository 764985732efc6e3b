/*
 * Loads areas from R.xml.area_list into a static list and a map keyed by each area's first
 * attribute, the first time either is needed. The DEFAULT entry is skipped. Each item gets an
 * uppercase header letter: the pinyin initial of its first character, or that character itself.
 * The list is then sorted by that letter. A lookup that finds nothing falls back to the NO_SET
 * string.
 */
package com.talririo.smartcall.utils;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.talririo.smartcall.entity.AreaSettingItem;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.xmlpull.v1.XmlPullParser;

public class AreaListUtils {

    /**
     * loadResource fills both caches together, and an empty list is taken to mean nothing is
     * loaded yet.
     */
    private static List<AreaSettingItem> sAreaSettingItems = new ArrayList<>();
    private static Map<String, AreaSettingItem> sAreaSettingItemMap = new HashMap<>();

    /**
     * Returns the shared list itself, so any change a caller makes is seen by every later caller.
     */
    public static List<AreaSettingItem> getAreaList() {
        if (sAreaSettingItems.size() == 0) {
            loadResource();
        }

        return sAreaSettingItems;
    }

    /**
     * A Chinese character gives the first letter of its first pinyin reading, e.g. a reading "bei"
     * gives "B". Any other character comes back uppercased. An empty string throws.
     */
    public static String getPinYinHeadChar(String str) {

        String convert = "";
        char word = str.charAt(0);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
        if (pinyinArray != null) {
            convert = String.valueOf(pinyinArray[0].charAt(0)).toUpperCase();
        }
        else {
            convert = String.valueOf(str.charAt(0)).toUpperCase();
        }

        return convert;
    }

    public static void loadResource(){
        // Clearing first makes a reload replace the entries rather than add duplicates.
        sAreaSettingItems.clear();
        sAreaSettingItemMap.clear();
        //start load from xml
        XmlResourceParser parser = ContextUtils.getContext().getResources().getXml(R.xml.area_list);
        try {
            int eventType = parser.getEventType();//获得事件类型
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG://开始元素事件
                        String name = parser.getName();

                        if (TextUtils.equals("area", name)) {

                            // Attributes are read by position, so each area element must list its
                            // key first and its code second.
                            String key = parser.getAttributeValue(0);
                            String code = parser.getAttributeValue(1);
                            // nextText returns the element's text and leaves the parser on the
                            // matching end tag.
                            String text = parser.nextText().trim();
                            if (!"DEFAULT".equals(key)) {
                                String headerStr = getPinYinHeadChar(text);
                                AreaSettingItem item = new AreaSettingItem(key, code, text, headerStr);
                                sAreaSettingItems.add(item);
                                sAreaSettingItemMap.put(key, item);

                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }

        // Sorts only by header letter. Collections.sort is stable, so areas with the same letter
        // keep their XML order.
        Collections.sort(sAreaSettingItems, (o1, o2) -> o1.hanTag.charAt(0) - o2.hanTag.charAt(0));
    }

    public static String getAreaCountryByCode(String code){
        if (sAreaSettingItems.size() == 0) {
            loadResource();
        }

        // The argument is matched against the map key, which is the first attribute, not the code
        // attribute.
        AreaSettingItem item = sAreaSettingItemMap.get(code);
        if(item != null)
                return item.text;
        else
            return ContextUtils.getContext().getString(R.string.NO_SET);
    }
}
