// Stands in for Minecraft's BlockState; tags are read from data/*/tags/block/*.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2680 {
	private static final Map<class_6862<?>, Set<String>> TAGS = new HashMap<>();
	private final class_2248 block;

	public class_2680(class_2248 block) { this.block = block; }

	public class_2248 method_26204() { return block; }
	public boolean method_27852(class_2248 block) { return this.block == block; }

	public boolean method_26164(class_6862<class_2248> tag) {
		return TAGS.computeIfAbsent(tag, class_2680::read).contains(class_7923.field_41175.method_10221(block).toString());
	}

	private static Set<String> read(class_6862<?> tag) {
		Set<String> values = new HashSet<>();
		try {
			String file = "data/" + tag.comp_327().method_12836() + "/tags/block/" + tag.comp_327().method_12832() + ".json";
			for (URL url : Collections.list(class_2680.class.getClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					// Entries are compared as plain text, so a tag reference starting with # is
					// not expanded as it is in Minecraft.
					for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) values.add(value.getAsString());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}
}
