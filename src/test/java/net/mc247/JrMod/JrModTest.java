/*
 * Drives JrMod's jmute and junmute commands through StandInServer by feeding command lines on
 * standard input and checking what gets printed. check swaps System.in and System.out, then runs
 * the server's main with three players, of whom only Carol holds jrmod.unmutable. It then restores
 * output and compares the transcript.
 */
package net.mc247.JrMod;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.StandInServer;
import org.junit.Test;

public class JrModTest {
	// Alice's and the console's lines, colour codes aside
	private void check(String transcript, String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		// The text after a colon becomes that player's single permission.
		StandInServer.main(new String[] {"Alice", "Bob", "Carol:jrmod.unmutable"});
		System.setOut(out);
		// The regex drops each section sign with the character after it, which is a colour code.
		// It also drops whole lines printed to Bob or Carol, so only Alice's and the console's
		// lines remain between the load and unload messages.
		assertEquals("[JrMod] JrMod has been loaded.\n" + transcript + "[JrMod] JrMod has been unloaded.\n",
			bytes.toString("UTF-8").replaceAll("\u00A7.|(?m)^\\[(Bob|Carol)\\].*\n", ""));
	}

	@Test
	public void jmute() throws Exception {
		// "jmute bo 15" reaches Bob because getPlayer matches name prefixes ignoring case, and the
		// broadcast goes to Alice and the console.
		check("[Alice] [JrMod] Invalid number of arguments\n"
			+ "[Alice] [JrMod] Dave is not online!\n"
			+ "[Alice] [JrMod] 10 is not a valid mute time!\n"
			+ "[Alice] [JrMod] Carol is not mutable by you!\n"
			+ "[Alice] [JrMod] Alice has muted Bob for 15 Minutes!\n"
			+ "[CONSOLE] [JrMod] Alice has muted Bob for 15 Minutes!\n"
			+ "[Alice] [JrMod] Bob is already muted!\n",
			"Alice jmute Bob\nAlice jmute Dave 5\nAlice jmute Bob 10\nAlice jmute Carol 5\nAlice jmute bo 15\nAlice jmute Bob 5");
	}

	@Test
	public void junmute() throws Exception {
		check("[CONSOLE] [JrMod] Bob is not muted!\n"
			+ "[Alice] [JrMod] CONSOLE has muted Bob for 5 Minutes!\n"
			+ "[CONSOLE] [JrMod] CONSOLE has muted Bob for 5 Minutes!\n"
			+ "[Alice] [JrMod] CONSOLE has unmuted Bob\n"
			+ "[CONSOLE] [JrMod] CONSOLE has unmuted Bob\n"
			+ "[CONSOLE] [JrMod] Bob is not muted!\n",
			"console junmute Bob\nconsole jmute Bob 5\nconsole junmute bo\nconsole junmute Bob");
	}
}
