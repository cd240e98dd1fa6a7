/*
 * Masks password text so that every character reads as a bullet, including the one just typed. The
 * real length is kept, so cursor and selection positions still line up with the source text.
 */
package com.zalravik.merchant.app.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class BulletPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new BulletCharSequence(source);
    }

    private class BulletCharSequence implements CharSequence {
        private final CharSequence source;

        public BulletCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the slice again so that substrings also stay masked.
            return new BulletCharSequence(source.subSequence(start, end));
        }

        @Override
        public char charAt(int index) {
            return '•';
        }
    }

}
