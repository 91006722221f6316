/*
 * Reports whether another page remains: true when pagination is null, or when the current page is
 * below the last (current 3, last 3 gives false).
 */
package co.brivedex.niazjoo.format;

import co.brivedex.niazjoo.Models.BaseModel.Pagination;

public class PaginationUtils {

    public static boolean hasMorePages(Pagination pagination) {
        if (pagination == null) return true;
        return pagination.getCurrent_page() < pagination.getLast_page();
    }
}
