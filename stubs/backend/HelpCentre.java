/*
 * Serves fixed help categories and problems from string tables as ordered maps, filtering problems
 * by category and hot flag and wrapping an answer in HTML with its title; banners booked per
 * screen location are kept in a concurrent map and returned as a copy.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The help-centre content of the backend stand-in (part of {@link AppBackend}): problem
 * categories, the problems of each with their answers, and the banners by screen location.
 */
final class HelpCentre {

    private static final String[][] CATEGORIES = {
            {"1", "Account"},
            {"2", "Adding a camera"},
            {"3", "Cloud storage"},
    };

    /** class_id, id, hot (1/0), title, answer. */
    private static final String[][] PROBLEMS = {
            {"1", "101", "1", "How do I reset my password?",
                    "On the login screen tap <b>Forgot password</b>, enter your phone number or email, "
                            + "then the code you receive and a new password."},
            {"1", "102", "0", "How do I delete my account?",
                    "Open <b>Me &gt; Personal information &gt; Delete account</b>. Remove your cameras first."},
            {"2", "201", "1", "The camera is not found during setup",
                    "Keep the phone within 1 m of the camera, use a 2.4 GHz Wi-Fi network and reset the "
                            + "camera until it says it is ready to connect."},
            {"2", "202", "0", "The QR code is not recognised",
                    "Hold the phone 15-20 cm in front of the lens and raise the screen brightness."},
            {"3", "301", "1", "Where are cloud recordings kept?",
                    "Cloud recordings are kept for the days of your plan and appear on the playback timeline."},
    };

    private HelpCentre() {
    }

    static List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : CATEGORIES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c[1]);
            m.put("class_id", Integer.parseInt(c[0]));
            list.add(m);
        }
        return list;
    }

    static String category(int classId) {
        for (String[] c : CATEGORIES) if (Integer.parseInt(c[0]) == classId) return c[1];
        return null;
    }

    static List<Map<String, Object>> problems(int classId, boolean hotOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : PROBLEMS) {
            if (Integer.parseInt(p[0]) != classId || (hotOnly && !"1".equals(p[2]))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(p[1]));
            m.put("class_id", classId);
            m.put("title", p[3]);
            m.put("cover_url", "");
            m.put("url", "");
            list.add(m);
        }
        return list;
    }

    static String answer(int id) {
        for (String[] p : PROBLEMS) {
            if (Integer.parseInt(p[1]) == id) return "<h3>" + p[3] + "</h3><p>" + p[4] + "</p>";
        }
        return null;
    }

    /** The banners booked by screen location (see {@link AppBackend#bookBanner}). */
    private static final Map<Integer, List<Map<String, Object>>> BANNERS = new java.util.concurrent.ConcurrentHashMap<>();

    static List<Map<String, Object>> banners(int location) {
        return new ArrayList<>(BANNERS.getOrDefault(location, new ArrayList<>()));
    }

    static void bookBanner(int location, int type, String img, String url) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("img", img);
        banner.put("url", url);
        banner.put("type", type);
        BANNERS.computeIfAbsent(location, l -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(banner);
    }
}
