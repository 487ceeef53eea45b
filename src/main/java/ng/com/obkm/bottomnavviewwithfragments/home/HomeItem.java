/*
 * Carries the same eight display values as DataModel (the route ends, sender, type, weight,
 * feature text, hidden value and a drawable id), and HomeRecyclerAdapter reads them through the
 * getters. Unlike DataModel, it also has a no-argument constructor.
 */
package ng.com.obkm.bottomnavviewwithfragments.home;

public  class HomeItem {

    String from;
    String type;
    String weight;
    String to;
    String sender;
    private int imageId;
    public String getFeature() {
        return feature;
    }

    String feature;
    String hidden_value;

    /**
     * Leaves every String field null and imageId at 0, because nothing is assigned here.
     */
    public HomeItem()
    {

    }
    public HomeItem(String from, String type, String weight, String feature, String to, String sender, int imageId, String hidden_value) {
        this.from = from;
        this.type=type;
        this.weight=weight;
        this.feature=feature;
        this.to=to;
        this.sender=sender;
        this.imageId=imageId;
        this.hidden_value=hidden_value;
    }

    public int getImageId() {
        return imageId;
    }



    public String getFrom() {
        return from;
    }

    public String getHidden_value() {
        return hidden_value;
    }

    public String getSender() {
        return sender;
    }



    public void setImageId(int imageId) {
        this.imageId = imageId;
    }


    public String getType() {
        return type;
    }

    public String getWeight() {
        return weight;
    }


    public String getTo() {
        return to;
    }

}
