// Stand-in for the FastScroll library's FastScroller: only the SectionIndexer that adapters implement.
package com.l4digital.fastscroll;

public class FastScroller {
    public interface SectionIndexer {
        String getSectionText(int position);
    }
}
