package layout.hierarchic.sequence;

/**
 * Selects a constructor of {@link SequenceEntry}; carries nothing.
 */
class SequenceEntryAccess {
}
