/*
 * Describes the three fun-board categories, each with a label string resource, a string array
 * resource of items and an optional red dot type.
 */
package com.bralerix.inputmethod.keyboard.ui.model.fun;

import com.ikeyboard.theme.cool.girl.style.R;

import reddot.RedDotManager.RedDotsType;

public final class FunModel {
    public enum FunType {
        EMOJI(R.string.fun_emoji, R.array.fun_emoji_items, RedDotsType.RD_KB_EMOJI),
        EMOTICON(R.string.fun_emoticon, R.array.fun_emoticon_items, RedDotsType.RD_KB_EMOTION),
        /**
         * SYMBOL has no red dot type.
         */
        SYMBOL(R.string.fun_symbol, R.array.fun_symbol_items, null);

        public final int label;
        public final int items;
        public final RedDotsType redDotsType;

        FunType(int label, int items, RedDotsType redDotsType) {
            this.label = label;
            this.items = items;
            this.redDotsType = redDotsType;
        }
    }

    public final FunType type;

    public FunModel(FunType type) {
        this.type = type;
    }

    public RedDotsType getRedDotsType() {
        // A null type yields null instead of throwing.
        return type == null ? null : type.redDotsType;
    }
}
