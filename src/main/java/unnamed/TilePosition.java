/*
 * Holds the LatLng given at construction, which nothing here changes; toString prints it after the
 * label "TilePositionF" in brackets.
 */
package unnamed;

final class TilePosition {

    private LatLng position;

    public TilePosition(LatLng position) {
        this.position = position;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TilePositionF [position=").append(this.position).append("]");
        return builder.toString();
    }
}
