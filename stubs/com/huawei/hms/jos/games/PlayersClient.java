// Stand-in for the HMS game server: the signed-in account's player and its play-time
// transactions, kept in memory.
package com.huawei.hms.jos.games;

import android.os.SystemClock;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayersClient {
    public static final int UNKNOWN_TRANSACTION = 7013;

    /** Each transaction's id and when its GAMEBEGIN came, in SystemClock.elapsedRealtime(). */
    private static final Map<String, Long> BEGUN = new HashMap<>();

    private final AuthHuaweiId account;

    PlayersClient(AuthHuaweiId account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        return new Task<>(new Player(account.getOpenId(), account.getDisplayName()), null);
    }

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        if ("GAMEBEGIN".equals(eventType)) {
            eventId = UUID.randomUUID().toString();
            BEGUN.put(eventId, SystemClock.elapsedRealtime());
        } else if (!BEGUN.containsKey(eventId)) {
            return new Task<>(null, new ApiException(UNKNOWN_TRANSACTION));
        }
        return new Task<>("{\"transactionId\": \"" + eventId + "\"}", null);
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        Long begun = BEGUN.get(transactionId);
        if (begun == null) {
            return new Task<>(null, new ApiException(UNKNOWN_TRANSACTION));
        }
        // Play time is counted here as whole minutes since this process's GAMEBEGIN, so 150 s
        // gives 2; the HMS server keeps that time itself.
        int minutes = (int) ((SystemClock.elapsedRealtime() - begun) / 60000);
        // Real-name status is fixed true in this stub.
        return new Task<>(new PlayerExtraInfo(true, account.isAdult(), account.getOpenId(), minutes), null);
    }
}
