package backend;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * SmartCall's account and help pages on its web server (part of {@link AppBackend}): what deleting the account means
 * (account/v1/cancel_notice), the help page of each country with its sections for AI, scanning and binding
 * (help/&lt;country&gt;.html#ai, #sf, #bf), the services the account can add (appservice/v1/get_all_services) and the
 * Alexa introduction (alexa/v4/introduction), each for the account the page names.
 */
final class SmartCallAccountWeb {

    private SmartCallAccountWeb() {
    }

    static void install() {
        AppBackend.route("account/v1/cancel_notice", call -> html("Delete your account",
                "<p>Deleting the account " + escape(call.query("account")) + " removes its details, messages and cloud "
                        + "recordings for good; it cannot be undone. Delete its devices first.</p>"
                        + "<p>A code is sent to the account to confirm it is yours.</p>"));
        AppBackend.route("help/en.html", SmartCallAccountWeb::help);
        for (String country : Locale.getISOCountries()) {
            AppBackend.route("help/" + country.toLowerCase(Locale.ROOT) + ".html", SmartCallAccountWeb::help);
        }
        AppBackend.route("appservice/v1/get_all_services", call -> html("More services",
                "<p>Services for " + escape(call.query("account")) + ":</p><ul>"
                        + "<li><a href=\"/oss/v1/device_list?token=" + escape(call.query("token")) + "\">Cloud storage</a>: "
                        + "your devices' recordings kept in the cloud</li>"
                        + "<li><a href=\"/alexa/v4/introduction?account=" + escape(call.query("account")) + "\">Alexa</a>: "
                        + "see your cameras on an Echo Show</li></ul>"));
        AppBackend.route("alexa/v4/introduction", call -> html("Works with Alexa",
                "<p>Enable the skill in the Alexa app and link the account " + escape(call.query("account"))
                        + ", then ask Alexa to show a camera by its name.</p>"));
    }

    private static MockResponse help(ApiCall call) {
        return html("Help", "<h4 id=\"ai\">AI detection</h4><p>People, faces and cars are recognised on the device's "
                + "pictures; switch it on in the device's alarm settings.</p>"
                + "<h4 id=\"sf\">The device is not found</h4><p>Keep the phone near the device, on a 2.4 GHz Wi-Fi, "
                + "and reset the device until it says it is ready.</p>"
                + "<h4 id=\"bf\">The device could not be bound</h4><p>A device bound to another account must be "
                + "deleted there first; check the Wi-Fi password and try again.</p>");
    }

    private static MockResponse html(String title, String body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                        + title + "</h3>" + body + "</body></html>");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
