package unnamed;

/**
 * Stand-in for the owner of the MessageHandler copy (the support library's local broadcast
 * manager, whose r7 version keeps this step private): what runs the pending work when the handler
 * gets its message.
 */
interface MessageProcessor {
    void processMessage();
}
