/*
 * Has no members; it works only as a type that stores no data.
 */
package com.talrivo.insave.repository.remote.model.stories;

public class StoryCtum {
}
