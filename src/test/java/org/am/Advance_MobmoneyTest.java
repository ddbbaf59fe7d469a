/*
 * Tests the mob-money plug-in end to end: each test writes the YAML files it needs into the
 * plug-in's data folder, calls start to boot a StandInServer over a temporary plugins folder, then
 * feeds console lines through run and compares everything printed with the expected text. The test
 * marked Order 1 runs before the unmarked ones, so it is the one that meets no file and no earlier
 * start.
 */
package org.am;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Drives the plug-in through the stand-in server. The plug-in keeps its values in static fields,
 * so only the first start in this JVM sees the defaults, and each other test writes the keys it
 * relies on.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Advance_MobmoneyTest {

    /**
     * JUnit gives each test a fresh empty folder here, so a file written by one test is never seen
     * by the next.
     */
    @TempDir
    File plugins;
    /**
     * The server prints into this buffer, and run clears it before each batch.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    /**
     * The data folder checked by the first test; call this before start, or before a reload, so
     * the plug-in reads the new text.
     */
    private void write(String file, String yaml) throws Exception {
        File data = new File(plugins, "Advance_Mobmoney");
        data.mkdirs();
        Files.writeString(new File(data, file).toPath(), yaml);
    }

    /** Runs the lines and returns what they printed. */
    private String run(String... lines) {
        // Clearing first drops what start or an earlier run printed, so the result holds only the
        // output of these lines.
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        // Decoded as UTF-8 to match the PrintStream made in start, so the § colour sign compares
        // equal.
        return out.toString(StandardCharsets.UTF_8);
    }

    private void start(boolean withVault) throws Exception {
        server = new StandInServer(plugins, new PrintStream(out, true, StandardCharsets.UTF_8), withVault);
    }

    @Test
    @Order(1)
    void enablingWritesTheThreeFilesWithDefaults() throws Exception {
        // No file is written first, so the three files checked below come from the plug-in's first
        // save.
        start(true);
        // Read straight from the buffer because run, which would clear it, has not been called
        // yet.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Advance_Mobmoney"));
        File data = new File(plugins, "Advance_Mobmoney");
        YamlConfiguration mob = YamlConfiguration.loadConfiguration(new File(data, "mob.yml"));
        assertEquals("&7You kill {TYPE} and get {MONEY}", mob.get("Mob.Cave_Spider.Message"));
        // SnakeYAML loads small numbers as Integer, so the boxed int literals compare equal:
        // Creeper defaults to 0, Player.Amount to 30.
        assertEquals(0, mob.get("Mob.Creeper.Amount"));
        YamlConfiguration player = YamlConfiguration.loadConfiguration(new File(data, "Player.yml"));
        assertEquals("{USERNAME_Killer} kill {PLAYER_Killed}", player.get("Player.Message"));
        assertEquals(30, player.get("Player.Amount"));
        assertEquals("Coins", YamlConfiguration.loadConfiguration(new File(data, "config.yml")).get("Currency"));
    }

    @Test
    void withoutVaultThePluginDisablesItself() throws Exception {
        write("mob.yml", "Mob: {Creeper: {Amount: 25}}");
        start(false);
        // The command is unknown because dispatch refuses a plug-in that is not enabled, the kill
        // prints nothing and the balance stays 0.0.
        assertEquals("Unknown command.\nSteve has 0.0\n", run("kill CREEPER Steve", "/adv-mob", "balance Steve"));
    }

    @Test
    void aKilledMobPaysItsOwnAmountOnceAndAMobWithNoKillerPaysNothing() throws Exception {
        // PigZombie and CaveSpider extend Zombie and Spider, so their parents are listed too; the
        // expected output shows only each kill's own message and amount.
        write("mob.yml", "Mob: {Creeper: {Message: '&7You kill {TYPE} and get {MONEY}', Amount: 25}, Zombie: {Message: z, Amount: 1},"
                + " PigZombie: {Message: 'pig {MONEY}', Amount: 2}, Spider: {Message: s, Amount: 1}, Cave_Spider: {Message: 'cave {MONEY}', Amount: 3}}");
        write("config.yml", "Currency: Coins");
        start(true);
        // Messages to a player print as [name] text, the & code comes back as §, and the currency
        // follows the amount.
        assertEquals("[Steve] §7You kill CREEPER and get 25 Coins\nSteve has 25.0\n", run("kill CREEPER Steve", "balance Steve"));
        // With no killer word the entity's killer stays null, and nothing is printed or paid.
        assertEquals("", run("kill CREEPER"));
        // Only own amounts are added: 25 + 2 + 3 = 30.
        assertEquals("[Steve] pig 2 Coins\n[Steve] cave 3 Coins\nSteve has 30.0\n", run("kill PIG_ZOMBIE Steve", "kill CAVE_SPIDER Steve", "balance Steve"));
    }

    @Test
    void aPlayerKillPaysTheKillerWithBothNamesInTheMessage() throws Exception {
        write("Player.yml", "Player: {Message: '{USERNAME_Killer} kill {PLAYER_Killed}', Amount: 12}");
        start(true);
        // Only the killer is paid: Steve gets 12.0, Alex stays at 0.0.
        assertEquals("[Steve] Steve kill Alex\nSteve has 12.0\nAlex has 0.0\n", run("pvp Steve Alex", "balance Steve", "balance Alex"));
    }

    @Test
    void theCommandAnswersReloadsAndNeedsThePermission() throws Exception {
        write("config.yml", "Currency: Coins");
        write("mob.yml", "Mob: {Giant: {Message: '{MONEY} for {TYPE}', Amount: 1}}");
        start(true);
        // The console holds every permission; with no arguments the command answers with its
        // author line.
        assertEquals("§bMade plugin by PluginAuthor In Thailand\n", run("/adv-mob"));
        write("config.yml", "Currency: Gems");
        write("mob.yml", "Mob: {Giant: {Amount: 40}}");
        // The reload picks up Gems and 40, while the Message key missing from the new mob.yml
        // keeps the earlier '{MONEY} for {TYPE}'.
        assertEquals("§aReload Complete\n[Steve] 40 for GIANT Gems\n", run("/adv-mob reload", "kill GIANT Steve"));
        // Alex is not op, so the plug-in returns false and dispatch sends the usage from
        // plugin.yml.
        assertEquals("[Alex] /adv-mob [reload]\n", run("Alex /adv-mob reload"));
        run("op Alex");
        // After op the same line reloads, and the reply goes to Alex instead of the console.
        assertEquals("[Alex] §aReload Complete\n", run("Alex /adv-mob reload"));
    }

    @Test
    void refusedDepositsNonNumericAmountsAndEmptyMessages() throws Exception {
        write("mob.yml", "Mob: {Zombie: {Message: 'zombie', Amount: -5}, Slime: {Message: 'slime {MONEY}', Amount: 7}}");
        write("Player.yml", "Player: {Message: '', Amount: 3}");
        write("config.yml", "Currency: Coins");
        start(true);
        // A refused deposit sends no message.
        assertEquals("Steve has 0.0\n", run("kill ZOMBIE Steve", "balance Steve"));
        // An empty message is not sent, but the amount is still paid.
        assertEquals("Steve has 3.0\n", run("pvp Steve Alex", "balance Steve"));
        // A non-numeric amount keeps the value held.
        write("mob.yml", "Mob: {Slime: {Amount: lots}}");
        // The reload keeps 7 and the old message for Slime, so Steve goes from 3 to 3 + 7 = 10.
        assertEquals("§aReload Complete\n[Steve] slime 7 Coins\nSteve has 10.0\n", run("/adv-mob reload", "kill SLIME Steve", "balance Steve"));
    }
}
