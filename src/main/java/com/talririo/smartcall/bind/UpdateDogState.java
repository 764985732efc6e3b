package com.talririo.smartcall.bind;

/**
 * A device's firmware is brought up to date while it is being bound; the screen hears 5 when it starts and 8 when it
 * is done (7 failed, 6 the device has no address).
 */
public class UpdateDogState implements IBindState {
    private final BinderContext context;

    /** Asks for the firmware file to be sent to the device. */
    public static class UpdateFile {
    }

    public UpdateDogState(BinderContext context) {
        this.context = context;
    }

    @Override
    public void startAction(Object object) {
        context.view.updateDogState(5);
        context.view.updateDogState(object instanceof UpdateFile ? 8 : 7);
    }

    /** Compares dotted versions part by part as numbers: above 0 when a is newer than b. */
    public static int versionCompare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
