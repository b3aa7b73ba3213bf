/*
 * Checks the app's own signing certificates against a reference value assembled from hashSegments.
 * getSignatureHashes reads the package signatures and turns each into bytes, then into Base64
 * SHA-1 text. isSignatureValid passes those hashes through matchesExpectedHash and returns false
 * if anything throws. matchesExpectedHash filters and maps the segments, joins them with "/" and
 * compares ActionHelper.hash of both strings. The constructor injects the Firebase store through
 * the app component.
 */
package com.qualevel.stbemu.actions2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.qualevel.stbemu.di.AppComponentHolder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SignatureVerifier {

    /**
     * The segments that survive are joined in array order, and null entries are dropped by
     * NonNullPredicate before decoding.
     */
    private static final String[] hashSegments = {
            "j5kgiRhh",
            null,
            "fY9TT",
            "attF90tk",
            null,
            "k0bWfj7k415a",
            "iTg7sk",
            "78gTTUr1sk"
    };

    protected com.firebase.client.Firebase store;

    public SignatureVerifier() {
        AppComponentHolder.getComponent().inject(this);
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static Signature[] getSignatures(Context context) {
        final Signature[] signatures;
        try {
            signatures = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            h.a.a_2.b(e);
            // A missing package yields an empty array, which leads to an empty hash list rather
            // than an exception.
            return new Signature[0];
        }
        return signatures;
    }

    public static List<String> getSignatureHashes(Context context) {
        return (List) com.b.a.i.a(getSignatures(context))
                .a(SignatureBytesFunction.getInstance())
                .a(HashFunction.getInstance())
                .a(com.b.a.b_2.a());
    }

    public static boolean isSignatureValid(Context context) {
        // Stays false if any step throws, so a failure counts as invalid.
        boolean valueCheck = false;

        try {
            List<String> hashes = getSignatureHashes(context);

            valueCheck = com.b.a.i.a(hashes).a(SignatureValidPredicate.getInstance()).b().c();
        } catch (Exception e) {
            h.a.a_2.b(e);
        }

        return valueCheck;
    }

    // Joins the usable segments with "/" and compares its hash with the hash of the given value
    static boolean matchesExpectedHash(String hash) {
        final StringBuilder assembledHashBuilder = new StringBuilder();

        assembledHashBuilder.append(org.a.a.c.e_2.a((Iterable) com.b.a.i.a(hashSegments)
                .a(NonNullPredicate.getInstance())
                .a(DecodeFunction.getInstance())
                .a(NotKPrefixPredicate.getInstance())
                .a(com.b.a.b_2.a()), "/"));

        final String assembledHash = assembledHashBuilder.toString();

        // Both strings go through the same ActionHelper.hash over their default-charset bytes
        // before being compared.
        final String assign = ActionHelper.hash(assembledHash.getBytes());
        final String calculated = ActionHelper.hash(hash.getBytes());

        return assign.equals(calculated);
    }

    static String sha1Base64(byte[] bytes) {
        String result = "";

        try {
            // "SHA" selects SHA-1; if it is unavailable, the result stays the empty string.
            final MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(bytes);
            final byte[] digest = md.digest();

            result = Base64.encodeToString(digest, Base64.DEFAULT);

            // Base64.DEFAULT adds a trailing newline. A 20-byte SHA-1 digest encodes to 28
            // characters ending in one '=' pad, so trimming "=\n" leaves 27 characters.
            if (result.endsWith("=\n")) {
                result = result.substring(0, result.length() - 2);
            }
        } catch (NoSuchAlgorithmException e) {
            h.a.a_2.b(e);
        }

        return result;
    }

}
