/*
 * Describes a form field's starting attributes: icon, hint text, label, tag name and enabled flag.
 * Its Builder checks the required values and produces an unchangeable FieldHint.
 */
package no.dravanor.loyaltyapp.components.identity;

/**
 * Marks initial field attributes
 */
public interface FieldHint {
    int getIconResId();
    String getHint();
    int getLabelResId();
    String getTagName();
    boolean isEnabled();

    class Builder {
        private int iconResId;
        private int hintResId;
        private int labelResId;
        private String hint;
        private String tagName;
        /**
         * Defaults to true, so a hint is enabled unless enabled(false) is called; icon and label
         * ids default to 0.
         */
        private boolean enabled = true;

        public Builder iconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder tagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder labelResId(int labelResId) {
            this.labelResId = labelResId;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Throws IllegalArgumentException when tagName is null or empty, or when hintResId is 0
         * and hint text is null; the message begins with "Builder", this class's simple name. Each
         * call returns a new object holding the current values, so the builder can be changed and
         * built again.
         */
        public FieldHint build() {
            if ((hintResId == 0 && hint == null) || tagName == null || tagName.isEmpty()) {
                throw new IllegalArgumentException(getClass().getSimpleName() + " hint and tagName must be set");
            }
            return new HintImpl(iconResId, hintResId, labelResId, tagName, hint, enabled);
        }

        /**
         * All fields are final, so a built hint does not change when its builder is later changed.
         */
        private static class HintImpl implements FieldHint {
            private final int iconResId;
            private final int hintResId;
            private final int labelResId;
            private final String tagName;
            private final String hint;
            private final boolean enabled;

            public HintImpl(int icon, int hintResId, int labelResId, String tagName, String hint, boolean enabled) {
                this.iconResId = icon;
                this.hintResId = hintResId;
                this.labelResId = labelResId;
                this.tagName = tagName;
                this.hint = hint;
                this.enabled = enabled;
            }

            @Override
            public int getIconResId() {
                return iconResId;
            }

            @Override
            public String getHint() {
                return hint;
            }

            @Override
            public int getLabelResId() {
                return labelResId;
            }

            @Override
            public String getTagName() {
                return tagName;
            }

            @Override
            public boolean isEnabled() {
                return enabled;
            }
        }

    }
}
