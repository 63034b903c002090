package search;

import java.io.Serializable;

/**
 * A search keyword shown in the home search box; target_type and url, when set, open a page
 * instead of searching. Serializable because it travels as an intent extra.
 */
public class SearchQueeBean implements Serializable {
    public String keyword;
    public int target_type;
    public String url;

    public SearchQueeBean() {
    }

    public SearchQueeBean(String keyword) {
        this.keyword = keyword;
    }
}
