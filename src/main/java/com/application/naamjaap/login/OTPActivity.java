/*
 * This is the second login step. It takes the mobile number and country code from the intent,
 * starts Firebase phone verification for "+" plus code plus number, and reads a six-digit code
 * from six single-character fields. The verification callbacks either store the verification id or
 * pass an auto-retrieved credential straight to signInWithCredential. A successful Firebase
 * sign-in then POSTs the phone number to the server's user_login endpoint through the shared
 * Volley queue. The verifyInProgress flag is set when verification is requested, cleared on
 * completion or failure, and kept across recreation through the saved instance state.
 */
package com.application.naamjaap.login;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.login.handlers.OtpDigitTextWatcher;
import app.login.handlers.OtpErrorListener;
import app.jaap.handlers.login.OtpLastDigitWatcher;
import app.login.handlers.OtpResendRequest;
import app.login.handlers.OtpVerifyClickListener;
import app.login.handlers.OtpVerifyResponseListener;
import app.jaap.handlers.network.VolleySingleton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.application.naamjaap.R;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CompletionListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PendingVerifications;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.VerificationAction;
import com.google.firebase.auth.VerificationCodeSender;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class OTPActivity extends AppCompatActivity {
    public View contentView;
    public FirebaseAuth firebaseAuth;
    public String mobileNumber;
    public String countryCode;
    /**
     * These are the six digit inputs in on-screen order, with index 0 as the first digit. Every
     * loop in this class assumes exactly six entries.
     */
    public EditText[] otpFields;
    /**
     * This dialog shows while the code is being sent. After a successful sign-in it is replaced by
     * a new "Logging in" dialog.
     */
    public ProgressDialog sendingProgressDialog;

    /**
     * A spinner dialog created in onCreate and dismissed whenever a sign-in task completes,
     * whatever the result.
     */
    public ProgressDialog verifyingProgressDialog;
    /**
     * Set by onCodeSent, and stays null until a code has been sent.
     */
    public String verificationId;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * True from the moment verification is requested until it completes or fails. It is saved
     * under key_verify_in_progress.
     */
    public boolean verifyInProgress = false;

    /**
     * Blanks all six fields. otpFields must already be filled by onCreate, otherwise this throws a
     * NullPointerException.
     */
    public static void clearOtpFields(OTPActivity activity) {
        for (int i = 0; i < 6; i++)
            activity.otpFields[i].setText("");
    }

    /**
     * Signs in to Firebase with a phone credential and attaches a completion listener. On success
     * the listener shows a progress dialog and POSTs the full number to user_login.php. On failure
     * it logs the exception and shows a toast.
     */
    public final void signInWithCredential(final PhoneAuthCredential credential) {
        Task<AuthResult> signInTask = firebaseAuth.signInWithCredential(credential);
        OnCompleteListener<AuthResult> completeListener = new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {

                // This dialog is dismissed first, on both success and failure.
                verifyingProgressDialog.dismiss();
                if (task.isSuccessful()) {
                    AuthResult authResult = task.getResult();
                    Objects.requireNonNull(authResult);
                    authResult.getUser();
                    // For example, code "91" with number "9876543210" gives "+919876543210". The
                    // number comes from the intent extras, not from the signed-in user.
                    String phoneNumber = "+" + countryCode + mobileNumber;
                    sendingProgressDialog = new ProgressDialog(OTPActivity.this);
                    sendingProgressDialog.setMessage("Logging in, please wait");
                    sendingProgressDialog.setIndeterminate(false);
                    sendingProgressDialog.show();
                    String url = getString(R.string.url) + "user_login.php";
                    Request<String> stringRequest =
                            new OtpResendRequest(OTPActivity.this, Request.Method.POST, url,
                                    new OtpVerifyResponseListener(OTPActivity.this, phoneNumber),
                                    new OtpErrorListener(OTPActivity.this), phoneNumber);
                    // The request gets a 60 s first try and one retry, as with the other Volley
                    // requests.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                    VolleySingleton.getInstance(getApplicationContext())
                            .addToRequestQueue(stringRequest);
                } else {
                    Log.w("PhoneAuthActivity", "signInWithCredential:failure",
                            task.getException());
                    Toast.makeText(getApplicationContext(), "Failed firebase signed in",
                            Toast.LENGTH_LONG).show();
                    // Only invalid-credential failures also clear the six fields and say "invalid
                    // code"; other failures keep the typed digits.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        clearOtpFields(OTPActivity.this);
                        Toast.makeText(getApplicationContext(), "invalid code",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        };
        // Attach the listener on the main thread and drop it when this activity stops
        TaskImpl<AuthResult> taskImpl = (TaskImpl<AuthResult>) signInTask;
        // The listener runs on the main-thread executor, so the dialog and toast calls in
        // onComplete happen on the UI thread.
        CompletionListener<AuthResult> completionListener = new CompletionListener<>(TaskExecutors.MAIN_THREAD, completeListener);
        // The listener is added straight to the task's listener queue. The notifyListeners call at
        // the end is what asks the task to deliver queued listeners.
        taskImpl.listenerQueue.add(completionListener);
        LifecycleFragment fragment = LifecycleCallback.getFragment(this);
        // The stop callback already registered on this activity's lifecycle fragment is reused,
        // and a new one is created only when none exists.
        TaskImpl.TaskOnStopCallback stopCallback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskImpl.TaskOnStopCallback.class);
        if (stopCallback == null) {
            stopCallback = new TaskImpl.TaskOnStopCallback(fragment);
        }
        // The listener list is changed only while holding its lock. The entry is a weak reference,
        // so the callback does not keep the completion listener alive.
        synchronized (stopCallback.listeners) {
            stopCallback.listeners.add(new WeakReference<>(completionListener));
        }
        taskImpl.notifyListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // This restores verifyInProgress before the rest of setup runs.
        if (savedInstanceState != null)
            onRestoreInstanceState(savedInstanceState);
        this.contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Both extras must be present. If either is missing, the fields are still wired, but no
        // verification starts and the submit button gets no listener.
        this.mobileNumber = getIntent().getStringExtra("mobileNumber");
        this.countryCode = getIntent().getStringExtra("code");
        this.otpFields = new EditText[6];
        this.otpFields[0] = findViewById(R.id.edt_otp_1);
        this.otpFields[1] = findViewById(R.id.edt_otp_2);
        this.otpFields[2] = findViewById(R.id.edt_otp_3);
        this.otpFields[3] = findViewById(R.id.edt_otp_4);
        this.otpFields[4] = findViewById(R.id.edt_otp_5);
        this.otpFields[5] = findViewById(R.id.edt_otp_6);
        // Fields 0 to 4 each get a watcher that knows its own index, while the last field gets a
        // separate watcher of its own.
        for (int i = 0; i < 5; i++)
            this.otpFields[i].addTextChangedListener(new OtpDigitTextWatcher(this, i));
        this.otpFields[5].addTextChangedListener(new OtpLastDigitWatcher(this));
        this.otpFields[0].requestFocus();
        if (this.mobileNumber != null && this.countryCode != null) {
            ((TextView) findViewById(R.id.tv_otp_mobile_number))
                    .setText("OTP has been sent on (+" +
                            this.countryCode + ") " + this.mobileNumber);
            this.sendingProgressDialog = new ProgressDialog(this);
            this.sendingProgressDialog.setMessage("Sending you the OTP, please wait");
            this.sendingProgressDialog.setIndeterminate(false);
            // The user cannot dismiss this dialog. The three verification callbacks each close it.
            this.sendingProgressDialog.setCancelable(false);
            this.sendingProgressDialog.show();
            this.verifyingProgressDialog = new ProgressDialog(this);
            this.verifyingProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.verifyingProgressDialog.setIndeterminate(false);
            this.firebaseAuth =
                    FirebaseAuth.getInstance();
            this.verificationCallbacks =
                    new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                        @Override
                        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                            Toast.makeText(getApplicationContext(), "OTP is sent",
                                    Toast.LENGTH_LONG).show();
                            OTPActivity.this.verificationId = verificationId;
                            OTPActivity.this.sendingProgressDialog.dismiss();
                        }

                        @Override
                        public void onVerificationCompleted(PhoneAuthCredential credential) {
                            Toast.makeText(getApplicationContext(),
                                    "Verification completed", Toast.LENGTH_LONG).show();
                            // The code-sent callback may never run, so its dialog closes here too.
                            OTPActivity.this.sendingProgressDialog.dismiss();
                            OTPActivity.this.verifyInProgress = false;
                            OTPActivity.this.signInWithCredential(credential);
                        }

                        @Override
                        public void onVerificationFailed(FirebaseException e) {
                            Log.w("PhoneAuthActivity", "onVerificationFailed", e);
                            Toast.makeText(getApplicationContext(),
                                    "Verification failed", Toast.LENGTH_LONG).show();
                            OTPActivity.this.sendingProgressDialog.dismiss();
                            OTPActivity.this.verifyInProgress = false;
                            // Only invalid-credential or too-many-requests errors show a snackbar;
                            // any other failure shows just the toast.
                            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                                Snackbar.make(findViewById(android.R.id.content),
                                        "Invalid phone number.",
                                        Snackbar.LENGTH_LONG).show();
                            } else if (e instanceof FirebaseTooManyRequestsException) {
                                Snackbar.make(findViewById(android.R.id.content),
                                        "Quota exceeded.",
                                        Snackbar.LENGTH_SHORT).show();
                            }
                            // The fields are cleared after every failure, whichever message was
                            // shown.
                            clearOtpFields(OTPActivity.this);
                        }
                    };
            // With code "91" and number "9876543210" this is "+919876543210", and the same string
            // is checked for emptiness below.
            String phoneNumber = "+" + this.countryCode + this.mobileNumber;
            // Start phone number verification with a 60 second auto-retrieval timeout
            FirebaseAuth auth = this.firebaseAuth;
            Objects.requireNonNull(auth, "null reference");
            Long timeoutDuration = Long.valueOf(60L);
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            // Converting 60 seconds to seconds leaves 60, which passes the 0 to 120 range check
            // below.
            Long timeout = timeoutUnit.convert(timeoutDuration, timeoutUnit);
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = this.verificationCallbacks;
            // Each of these checks throws if its value is null. The two checkArgument calls
            // further down pass a constant true, so they never throw.
            Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null");
            Preconditions.checkNotNull(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
            Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
            // The verification callbacks are delivered on the main thread.
            Executor executor = TaskExecutors.MAIN_THREAD;
            // A timeout below 0 or above 120 seconds throws an IllegalArgumentException before any
            // request is made.
            if (timeout < 0L || timeout > 120L)
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
            Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
            long timeoutValue = timeout;
            // The verification request is started only when no verification is under way.
            if (!PendingVerifications.isUnderWay(phoneNumber, callbacks, this, executor))
                auth.phoneVerifier.prepare(auth, phoneNumber, this, VerificationAction.SEND_CODE)
                        .addOnCompleteListener(new VerificationCodeSender(auth, phoneNumber, timeoutValue, timeoutUnit, callbacks, this, executor, false));
            // This flag is set even when a verification for this number was already under way, so
            // no new request was made.
            this.verifyInProgress = true;
            findViewById(R.id.btn_otp_submit).setOnClickListener(
                    new OtpVerifyClickListener(this));
        }
    }

    /**
     * Joins the six fields in order. Empty fields add nothing, so fields "1","2","","4","5","6"
     * give "12456", which is shorter than six characters.
     */
    public final String getOtpCode() {
        String code = "";
        for (int i = 0; i < 6; i++)
            code = code + this.otpFields[i].getText().toString();
        return code;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as false.
        this.verifyInProgress = savedInstanceState.
                getBoolean("key_verify_in_progress");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is saved so a recreated activity knows verification had already been requested.
        outState.putBoolean("key_verify_in_progress", this.verifyInProgress);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
