package dictionary;

public final class DictionaryHelper {
    public static final int DICTIONARY_ID = 1;

    private DictionaryHelper() {
    }
}
