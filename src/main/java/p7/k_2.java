package p7;

import java.util.LinkedHashMap;

/** Gson's LinkedTreeMap under a short name: a map in insertion order. */
public class k_2<K, V> extends LinkedHashMap<K, V> {
}
