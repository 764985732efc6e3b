package com.talririo.smartcall.widget;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The players of a list's rows (by position): those scrolled out of sight are paused. */
public class PlayerControl {
    private static final PlayerControl INSTANCE = new PlayerControl();
    private final Map<Integer, SmartPlayer> players = new ConcurrentHashMap<>();

    public static PlayerControl getInstance() {
        return INSTANCE;
    }

    public void register(int position, SmartPlayer player) {
        players.values().removeIf(p -> p == player);
        players.put(position, player);
    }

    /** Pauses every player outside the visible rows first..last. */
    public void pauseUnVisiblePlayer(int first, int last) {
        for (Map.Entry<Integer, SmartPlayer> e : players.entrySet()) {
            if (e.getKey() < first || e.getKey() > last) e.getValue().pause();
        }
    }
}
