package de.galtato.tools.code.addlog4j.worker;

/**
 * A keyword and its position in the code, sorted by the position.
 */
public class KeyValue implements Comparable<KeyValue> {

	private final String key;
	private final int value;

	/**
	 * @param key the keyword
	 * @param value its position
	 */
	public KeyValue(String key, int value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public int getValue() {
		return value;
	}

	@Override
	public int compareTo(KeyValue other) {
		// Only the position counts, so two keywords at the same position compare as equal.
		return Integer.compare(value, other.value);
	}
}
