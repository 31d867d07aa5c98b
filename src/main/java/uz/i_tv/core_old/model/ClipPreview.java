/*
 * BaseModel copy built from a BaseModel or a HomeSubItem, with a subscription status field of its
 * own.
 */
package uz.i_tv.core_old.model;

public class ClipPreview extends BaseModel {

   private String subscriptionStatus;
    /**
     * Copies only id, title, year, params, files and file id; the label is copied only by the
     * HomeSubItem constructor.
     */
    public ClipPreview(BaseModel baseModel) {
        setId(baseModel.getId());
        setTitle(baseModel.getTitle());
        setYear(baseModel.getYear());
        setParams(baseModel.getParams());
        setFiles(baseModel.getFiles());
        setFileId(baseModel.getFileId());
    }

    public ClipPreview(HomeSubItem subItem) {
        setId(subItem.getId());
        setTitle(subItem.getTitle());
        setYear(subItem.getYear());
        setParams(subItem.getParams());
        setFiles(subItem.getFiles());
        setFileId(subItem.getFileId());
        setLabel(subItem.getLabel());
    }

    /**
     * Reads this class's own field, which neither constructor sets, so it is null until
     * setSubscriptionStatus is called.
     */
    @Override
    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    @Override
    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
