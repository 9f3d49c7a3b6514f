// Stand-in for a real caption format decoder, which would outgrow all its callers: each input
// buffer holds one subtitle as plain UTF-8 text, and a subtitle comes out when the text changes.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class PlainTextSubtitleDecoder extends SubtitleDecoderBase {

    private String text;
    private boolean changed;

    @Override
    protected void decode(SubtitleInputBuffer subtitleInputBuffer) {
        String decoded = new String(subtitleInputBuffer.data, StandardCharsets.UTF_8);
        this.changed = !decoded.equals(this.text);
        this.text = decoded;
    }

    @Override
    protected boolean hasNewSubtitleData() {
        return this.changed;
    }

    @Override
    protected Subtitle createSubtitle() {
        return new TextSubtitle(this.text);
    }

    public static final class TextSubtitle implements Subtitle {
        public final String text;

        TextSubtitle(String text) {
            this.text = text;
        }
    }
}
