/*
 * Fills the map card screen from the card that MapCardActivity holds. It requests the card image
 * at the activity's image width and height, passing the default image, and sets the name, address,
 * description and phone text. It then wires the dial button and uses the name as the title. It
 * changes views, so it has to run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3451158.MapCardActivity;

public final class MapCardUpdateTask
  implements Runnable
{
  final MapCardActivity activity;

  public MapCardUpdateTask(MapCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getImageView(this.activity), this.activity.defaultImage, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
    MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
    MapCardActivity.getDescriptionView(this.activity).setText(MapCardActivity.getCard(this.activity).description);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
    // The dial listener reads the card's phone again when clicked, not the text shown here.
    MapCardActivity.getDialButton(this.activity).setOnClickListener(new DialClickListener(this));
    this.activity.setTitleText(MapCardActivity.getCard(this.activity).name, null);
  }
}
