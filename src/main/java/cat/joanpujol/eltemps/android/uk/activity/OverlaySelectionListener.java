/*
 * Applies a choice from the map's sectioned overlay menu. It finds the section whose key matches
 * and reads the item at the given position. The item's option id then sets either an image layer
 * name on the image overlay model or an icon type on the icon overlay model, and the activity's
 * overlayType is set to match. The visible overlay is swapped only when that type differs from
 * before the call; changing layers within the same type only updates the model.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity.OverlayType;
import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel.IconType;

import unnamed.MenuItem2;
import unnamed.SectionSelectionListener;
import unnamed.MenuSection;
import unnamed.ServiceException;
import unnamed.ObjectUtils;

final class OverlaySelectionListener implements SectionSelectionListener {

    final MOMapActivity activity;

    OverlaySelectionListener(MOMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOverlaySelected(String sectionKey, int position) {
        // Saved before the loop so a type change can be detected afterwards; if no section key
        // matches, overlayType is unchanged and nothing else happens.
        OverlayType oldOverlay = activity.overlayType;
        // Every section is checked, not just the first match, so duplicate keys would apply each
        // match in turn and the last one wins; position must be a valid index into the matching
        // section's items.
        for (MenuSection section : activity.sectionList) {
            if (ObjectUtils.equal(section.getKey(), sectionKey)) {
                MenuItem2 item = section.getItems().get(position);
                // Ids 8 and 9, and any value without a case, throw ServiceException, so a
                // new menu item needs a case here.
                switch (item.getOptionId()) {
                    // Option ids 1 to 7 are image layers, selected by the layer name string passed
                    // to setLayer.
                    case 1:
                        activity.overlayType = OverlayType.IMAGE;
                        activity.imageOverlay.getModel().setLayer("radar");
                        break;
                    case 2:
                        activity.overlayType = OverlayType.IMAGE;
                        activity.imageOverlay.getModel().setLayer("temperature");
                        break;
                    case 3:
                        activity.overlayType = OverlayType.IMAGE;
                        activity.imageOverlay.getModel().setLayer("cloudvis");
                        break;
                    case 4:
                        activity.overlayType = OverlayType.IMAGE;
                        activity.imageOverlay.getModel().setLayer("raincloud");
                        break;
                    case 5:
                        activity.overlayType = OverlayType.IMAGE;
                        activity.imageOverlay.getModel().setLayer("cloudir");
                        break;
                    case 6:
                        activity.overlayType = OverlayType.IMAGE;
                        activity.imageOverlay.getModel().setLayer("pressure");
                        break;
                    case 7:
                        activity.overlayType = OverlayType.IMAGE;
                        activity.imageOverlay.getModel().setLayer("lightning");
                        break;
                    // Option ids 10 to 16 are icon overlays, each setting one IconType on the icon
                    // model.
                    case 10:
                        activity.overlayType = OverlayType.ICON;
                        activity.iconOverlay.getModel().setIconType(IconType.WEATHER);
                        break;
                    case 11:
                        activity.overlayType = OverlayType.ICON;
                        activity.iconOverlay.getModel().setIconType(IconType.TEMPERATURE);
                        break;
                    case 12:
                        activity.overlayType = OverlayType.ICON;
                        activity.iconOverlay.getModel().setIconType(IconType.FEEL_LIKE_TEMPERATURE);
                        break;
                    case 13:
                        activity.overlayType = OverlayType.ICON;
                        activity.iconOverlay.getModel().setIconType(IconType.WIND);
                        break;
                    case 14:
                        activity.overlayType = OverlayType.ICON;
                        activity.iconOverlay.getModel().setIconType(IconType.WIND_GUST);
                        break;
                    case 15:
                        activity.overlayType = OverlayType.ICON;
                        activity.iconOverlay.getModel().setIconType(IconType.UV);
                        break;
                    case 16:
                        activity.overlayType = OverlayType.ICON;
                        activity.iconOverlay.getModel().setIconType(IconType.PRECIPITATION_PROBABILITY);
                        break;
                    default:
                        throw new ServiceException("Unnexpected item");
                }
            }
        }
        // For example, going from the radar image layer to id 11 switches IMAGE to ICON and calls
        // showIconOverlay. Going from radar to id 2 keeps IMAGE and calls nothing, since the new
        // layer is already set on the model.
        if (oldOverlay != activity.overlayType) {
            // the type of overlay has changed
            if (activity.overlayType == OverlayType.IMAGE) {
                activity.showImageOverlay();
            } else {
                activity.showIconOverlay();
            }
        }
    }
}
