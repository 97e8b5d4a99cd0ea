/*
 * Nesting level of the metadata parser: outside, inside Metadata, inside TimeSteps.
 */
package cat.joanpujol.eltemps.android.uk.service;

enum MetadataParserState {
    START, METADATA, TIMESTEPS
}
