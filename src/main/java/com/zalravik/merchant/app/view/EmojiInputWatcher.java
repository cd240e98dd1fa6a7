/*
 * Rejects emoji typed or pasted into a text field. After each change it checks only the newly
 * added characters, and if they contain an emoji it shows a toast and deletes them again.
 */
package com.zalravik.merchant.app.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情输入监听
 */

public class EmojiInputWatcher implements TextWatcher {

    private final Context context;

    public EmojiInputWatcher(Context context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {//当前字符串, 开始点, 之前长度, 本次字符串修改后长度
        // Only net growth is checked. Of the count characters now at start, the first before of
        // them replace the old text, so only the range start+before to start+count is new. For
        // example, an input method turning "ab" (before 2) into "ab" plus an emoji (count 4)
        // checks just the emoji's two chars.
        if (count - before >= 1) {
            if (containsEmoji(s.subSequence(start + before, start + count).toString())) {
                // The deletion casts s to SpannableStringBuilder, so the watcher must be attached
                // to a field whose text is one, as an EditText's editable text normally is.
                Toast.makeText(context, "不支持emoji表情", Toast.LENGTH_SHORT).show();
                ((SpannableStringBuilder) s).delete(start + before, start + count);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private boolean containsEmoji(String source) {
        // Emoji and pictographs only: CJK punctuation (U+3000-U+303F) and Latin-1 letters such as "·" pass.
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u2bff]|[\u3030\u303d\u3297\u3299]|[0-\u007f][\u20d0-\u20ff]|[\u00a9\u00ae]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        // find() reports a match anywhere in the string, so a single emoji among plain text is
        // enough to reject the input.
        return matcher.find();
    }


}
