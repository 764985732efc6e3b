package backend;

/**
 * SmartCall's account pages on its web server (part of {@link AppBackend}): what deleting the account means
 * (account/v1/cancel_notice), for the account it names, and the Alexa introduction (alexa/v4/introduction), for the
 * account of its token (alexa_token of the cloud login).
 */
final class SmartCallAccountWeb {

    private SmartCallAccountWeb() {
    }

    static void install() {
        AppBackend.route("account/v1/cancel_notice", call -> SmartCallWeb.html("Delete your account",
                "<p>Deleting the account " + SmartCallWeb.escape(call.query("account")) + " removes its details, messages and cloud "
                        + "recordings for good; it cannot be undone. Delete its devices first.</p>"
                        + "<p>A code is sent to the account to confirm it is yours.</p>"));
        AppBackend.route("alexa/v4/introduction", call -> {
            String account = SmartCallAi.accountOf(call.query("token"));
            return SmartCallWeb.html("Works with Alexa", account == null ? "<p>Log in to link your account.</p>"
                    : "<p>Enable the skill in the Alexa app and link the account " + SmartCallWeb.escape(account)
                            + ", then ask Alexa to show a camera by its name.</p>");
        });
    }
}
