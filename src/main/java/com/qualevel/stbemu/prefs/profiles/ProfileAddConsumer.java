/*
 * The consumer that ends the loadProfiles chain. It casts each element to ProfileItem and adds it
 * to the adapter it was created for.
 */
package com.qualevel.stbemu.prefs.profiles;

final class ProfileAddConsumer implements com.b.a.a.b_2 {
  private final ProfileListAdapter adapter;

  private ProfileAddConsumer(ProfileListAdapter adapter) {
    this.adapter = adapter;
  }

  public static com.b.a.a.b_2 create(ProfileListAdapter adapter) {
    return new ProfileAddConsumer(adapter);
  }

  @Override
  public void a(Object object) {
    adapter.add((ProfileItem) object);
  }
}
