// Stand-in for the Vault API, which is not served here; see stubs/standin/StandInServer.
package net.milkbowl.vault.economy;

public interface Economy {

    EconomyResponse depositPlayer(String playerName, double amount);
}
