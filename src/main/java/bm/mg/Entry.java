/*
 * Holds one text entry with enabled, hidden and selected flags. Each constructor sets only some of
 * the flags and leaves the others false.
 */
package bm.mg;

final class Entry
{
        String text = "";
	boolean enabled                           = false;
	boolean hidden                                = false;
	boolean selected                              = false;

        /**
         * Sets only the text and the selected state; enabled and hidden stay false.
         */
        public Entry (
               String entryText,
               boolean selection
              )
        {
          super();
          text = entryText;
          selected = selection;
        }
        /**
         * Sets the text, enabled and hidden; selected stays false.
         */
        public Entry (
               String entryText,
               boolean isEnabled,
               boolean isHidden
              )
        {
          super();
          text = entryText;
          enabled = isEnabled;
          hidden = isHidden;
        }
};
