package uni.UNI8AB9E0E.video_util;

/**
 * String helpers of the media pickers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * The parts joined in order, e.g. contact("2", "/3") is "2/3".
     */
    public static String contact(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
