package unnamed;

final class TilePosition {

    /**
     * Set only in the constructor; toString labels the value TilePositionF.
     */
    private LatLng2 position;

    public TilePosition(LatLng2 position) {
        this.position = position;
    }

    public final LatLng2 getPosition() {
        return this.position;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TilePositionF [position=").append(this.position).append("]");
        return builder.toString();
    }
}
