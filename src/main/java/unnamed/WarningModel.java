package unnamed;

/**
 * State of the warnings page kept by the retained state fragment across activity re-creation.
 * The page keeps nothing yet.
 */
public class WarningModel {
}
