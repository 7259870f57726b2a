package auth

import signin.SignInViewModel

// Sends a code request through the view model's repository.
internal suspend fun SignInViewModel.SignInSuspendLambda(
    username: String,
    password: String,
): Any? = repository.sendCode(username, password, false, "YOUR_API_KEY")
