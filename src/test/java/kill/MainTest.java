/*
 * Runs the stub server on scripted console lines, collects everything players are sent, and checks
 * who gets death messages, what pdm prints and who may reload.
 */
package kill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	private static final File CONFIG = new File("plugins/PrivateDeath/config.yml");

	private String run(BufferedReader console) throws Exception {
		// Starting with no saved file keeps an edit made by an earlier test from leaking in.
		CONFIG.delete();
		PrintStream standard = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Player.sendMessage prints to System.out, so swapping it collects every message in order.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		new Server().run(console);
		System.setOut(standard);
		return out.toString("UTF-8");
	}

	@Test
	public void killIsToldOnlyToVictimKillerAndSeers() throws Exception {
		String kill = "] §cBob§7 was killed by §aAlice\n";
		// Dave dies with no killer and no line appears for it, nor any plain "died" broadcast, so
		// the handler must clear the message.
		String out = run(new BufferedReader(new StringReader("join Alice\njoin Bob\njoin Carol kill.see\njoin Dave\ndie Bob Alice\ndie Dave")));
		assertEquals("[PrivateDeath] PrivateDeathMessage is Enabled!Bob: §6[PrivateDeath" + kill + "Alice: §6[PrivateDeath" + kill
				+ "Carol: §5[Spy" + kill + "[PrivateDeath] PrivateDeathMessage is Disabled!", out);
	}

	@Test
	public void pdmShowsHelpAndInfo() throws Exception {
		String out = run(new BufferedReader(new StringReader("join Alice\nAlice pdm\nAlice pdm foo\nAlice pdm info")));
		// The {2} needs the help text twice, from bare pdm and from the unknown foo, before info
		// prints the version.
		assertTrue(out.matches("(?s).*(§3Commands.*){2}§aVersion§f: §e1\\.3.*"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		String out = run(new BufferedReader(new StringReader("join Alice\njoin Bob kill.reload\nAlice pdm reload\nBob pdm reload\ndie Bob Alice")) {
			public String readLine() throws IOException {
				// The first start wrote the eight keys; then the prefix is edited.
				if (Files.readAllLines(CONFIG.toPath()).size() == 8) {
					Files.write(CONFIG.toPath(), "prefix: Edited".getBytes());
				}
				return super.readLine();
			}
		});
		assertTrue(out.contains("Alice: §6You do not have permission"));
		assertTrue(out.contains("Bob: §aConfiguration Reloaded!\nBob: §6[Edited] §cBob"));
	}
}
