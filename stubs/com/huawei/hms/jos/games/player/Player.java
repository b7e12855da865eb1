// Stand-in for the HMS game server's player.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    /**
     * Unlike the HMS Player, this stub has no getDisplayName(), so displayName only shows up in
     * toString.
     */
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String toString() {
        return "Player{" + playerId + ", " + displayName + "}";
    }
}
