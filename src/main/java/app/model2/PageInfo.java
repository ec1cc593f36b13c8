package app.model2;

/**
 * A page request; the totals are -1 until known, and then left out of the request.
 */
public class PageInfo {
    private final int pageIndex;
    private final int pageSize;
    private long totalCount = -1;
    private long pageCount = -1;

    public PageInfo(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getPageCount() {
        return pageCount;
    }
}
