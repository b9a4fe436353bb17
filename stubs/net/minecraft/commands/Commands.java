// Stand-in for Minecraft's commands and Brigadier.
package net.minecraft.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.server.level.ServerLevel;

public class Commands {
	private final Map<String, Node> commands = new HashMap<>();

	public static Node literal(String name) { return new Node(name); }
	/**
	 * The type is ignored and any word is accepted, where Brigadier parses it.
	 */
	public static Node argument(String name, Object type) { return new Node(name); }
	public void register(Node node) { commands.put(node.name, node); }

	public int execute(String line, ServerLevel source) {
		String[] words = line.trim().split("\\s+");
		Node node = commands.get(words[0]);
		Map<String, String> arguments = new HashMap<>();
		for (int i = 1; i < words.length && node != null; i++) {
			if ((node = node.next) != null) arguments.put(node.name, words[i]);
		}
		// Throws IllegalArgumentException, where Brigadier throws CommandSyntaxException.
		if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
		return node.command.applyAsInt(new Context(source, arguments));
	}

	public static class Node {
		final String name;
		Node next;
		ToIntFunction<Context> command;

		Node(String name) { this.name = name; }
		/**
		 * Keeps only the last child, where Brigadier keeps every branch.
		 */
		public Node then(Node next) { this.next = next; return this; }
		public Node executes(ToIntFunction<Context> command) { this.command = command; return this; }
	}

	public record Context(ServerLevel getSource, Map<String, String> arguments) {}
}
