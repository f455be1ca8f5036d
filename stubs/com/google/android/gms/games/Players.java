// Stand-in for Google Play Games services' Players API: the one stand-in player, made with a
// random id (its name follows from it) when a signed-in client first asks for it, at level 1 with
// no experience. It is alone, so it has no connected and no recently met players.
// A call on a client that is not signed in answers status 4 (sign-in required).
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.UUID;

public final class Players {
    private Player current;

    Players() {
    }

    public Player getCurrentPlayer(GoogleApiClient client) {
        if (!client.isConnected())
            return null;
        if (current == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            current = new Player(id, "Player " + id.substring(0, 6),
                    new PlayerLevelInfo(0, System.currentTimeMillis()));
        }
        return current;
    }

    public PendingResult<LoadPlayersResult> loadConnectedPlayers(GoogleApiClient client, boolean forceReload) {
        return others(client);
    }

    public PendingResult<LoadPlayersResult> loadRecentlyPlayedWithPlayers(GoogleApiClient client, int pageSize,
            boolean forceReload) {
        return others(client);
    }

    private PendingResult<LoadPlayersResult> others(GoogleApiClient client) {
        final Status status = new Status(client.isConnected() ? 0 : 4);
        final PlayerBuffer players = new PlayerBuffer(new ArrayList<Player>());
        return new PendingResult<LoadPlayersResult>(new LoadPlayersResult() {
            public Status getStatus() {
                return status;
            }

            public PlayerBuffer getPlayers() {
                return players;
            }
        });
    }

    public interface LoadPlayersResult extends Result {
        PlayerBuffer getPlayers();
    }
}
