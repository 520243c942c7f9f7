/*
 * Checks AppUtils.verifyPurchase against a newly generated RSA key pair. Data signed with
 * SHA1withRSA, with the signature and public key Base64-encoded, must verify. Changed data, empty
 * data or a signature that does not match must give false. A key string that is not a
 * Base64-encoded key must throw IOException instead of returning false.
 */
package com.utils;

import static org.junit.Assert.*;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void verifyPurchaseNeedsSignatureOfDataUnderKey() throws Exception {
        String data = "{\"productId\":\"premium\"}";
        // A new key pair is made on each run, so the test depends on no stored key.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        // getEncoded gives the X.509 form of the public key, so verifyPurchase must accept a key
        // in that encoding.
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);
        assertTrue(AppUtils.verifyPurchase(key, data, signature));
        // One trailing space changes the signed bytes, so the check must fail.
        assertFalse(AppUtils.verifyPurchase(key, data + " ", signature));
        assertFalse(AppUtils.verifyPurchase(key, "", signature));
        // A value that decodes as Base64 but is not a signature of the data must give false rather
        // than throw.
        assertFalse(AppUtils.verifyPurchase(key, data, "c2ln"));
        assertThrows(IOException.class, () -> AppUtils.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", data, signature));
    }
}
