/*
 * Formats a reflected Member as text with Guice's internal $Classes.toString; arguments that are
 * not Members throw ClassCastException.
 */
package unnamed;

import java.lang.reflect.Member;

/**
 * Converts a {@link Member} to its name.
 *
 */
final class MemberNameFunction extends ClassMatcher {
    MemberNameFunction(Class type) {
        super(type);
    }

    @Override public String formatValue(Object paramFrom) {
        return memberName((Member) paramFrom);
    }

    private static String memberName(Member member) {
        return com.google.inject.internal.util.$Classes.toString(member);
    }
}
