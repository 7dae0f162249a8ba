/*
 * Lists thirty dog sounds and maps each one to a raw underscore-separated name, a display name
 * built from that raw name, a first-person sentence and a premium flag. Each mapping is an
 * exhaustive switch over the constants. Its default branch throws NoWhenBranchMatchedException,
 * which is reachable only if a constant is added without a matching case. getSoundName depends on
 * getRawName, so changing a raw name also changes the displayed name.
 */
package com.data.constants;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.text.CharsKt;

public enum SoundConstant {
    DogHi,
    DogWonder,
    DogPet,
    DogHungry,
    DogAngry,
    DogSuperAngry,
    DogSoftAngry,
    DogScratch,
    DogRaiseHand,
    DogCry,
    DogLie,
    DogAgree,
    DogHappy,
    DogShy,
    DogSad  ,
    DogYes,
    DogNo,
    DogStartle,
    DogLove,
    DogYeah,
    DogDance,
    DogHandclap,
    DogHappyWalk,
    DogExhausted,
    DogCryLying,
    DogBegging,
    DogHiFence,
    DogWow,
    DogSoftBegging,
    DogScared;

    /**
     * Every raw name begins with the prefix dog_, which getSoundName strips off. A new raw name
     * therefore needs that prefix to keep its display name meaningful.
     */
    public final String getRawName() {
        switch (this) {
            case DogBegging:
                return "dog_begging";
            case DogHiFence:
                return "dog_hi_fence";
            case DogNo:
                return "dog_no";
            case DogExhausted:
                return "dog_exhausted";
            case DogStartle:
                return "dog_startle";
            case DogCry:
                return "dog_cry";
            case DogAgree:
                return "dog_agree";
            case DogHandclap:
                return "dog_handclap";
            case DogLove:
                return "dog_love";
            case DogCryLying:
                return "dog_cry_lying";
            case DogLie:
                return "dog_lie";
            case DogSuperAngry:
                return "dog_super_angry";
            case DogWonder:
                return "dog_wonder";
            case DogAngry:
                return "dog_angry";
            case DogSoftAngry:
                return "dog_soft_angry";
            case DogYes:
                return "dog_yes";
            case DogHungry:
                return "dog_hungry";
            case DogSad:
                return "dog_sad";
            case DogPet:
                return "dog_pet";
            case DogShy:
                return "dog_shy";
            case DogHappy:
                return "dog_happy";
            case DogHi:
                return "dog_hi";
            case DogScratch:
                return "dog_scratch";
            case DogHappyWalk:
                return "dog_happy_walk";
            case DogWow:
                return "dog_wow";
            case DogRaiseHand:
                return "dog_raise_hand";
            case DogDance:
                return "dog_dance";
            case DogYeah:
                return "dog_yeah";
            case DogSoftBegging:
                return "dog_begging";
            case DogScared:
                return "dog_scared";
            // Unreachable while each of the thirty constants has a case above. It throws for any
            // constant added later without one.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Derived from getRawName(). The split pieces, after the call to drop with 1, are joined with
     * single spaces, then only the first character is changed.
     */
    public final String getSoundName() {
        // Builds a readable name from the underscore-separated raw name and capitalizes its first letter.
        String soundName = CollectionsKt.joinToString(CollectionsKt.drop(StringsKt.split(getRawName(), new String[]{"_"}, false, 0), 1), " ", "", "", -1, "...", null);
        // Worked example: dog_happy_walk splits into [dog, happy, walk], dropping the first piece
        // leaves [happy, walk], and these join to happy walk, which becomes Happy walk. Only the
        // first word is capitalized. A raw name with no underscore would reduce to an empty
        // string, and this guard then returns it unchanged.
        if (soundName.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char firstChar = soundName.charAt(0);
            String firstLetter;
            // Only a lowercase first character is converted. An uppercase letter or a digit is
            // kept as it is. Title-casing uses the default locale, so the output follows the
            // device's locale settings.
            if (Character.isLowerCase(firstChar)) {
                Locale locale = Locale.getDefault();
                firstLetter = CharsKt.titlecase(firstChar, locale);
            } else {
                firstLetter = String.valueOf(firstChar);
            }
            soundName = sb.append(firstLetter).append(soundName.substring(1)).toString();
        }
        return soundName;
    }

    /**
     * The sentences are not unique. DogSuperAngry and DogSoftAngry share one, as do DogAgree and
     * DogYes, and DogBegging and DogSoftBegging, so a sentence cannot be mapped back to a single
     * constant.
     */
    public final String getPersonText() {
        switch (this) {
            case DogBegging:
                return "I'm hungry, someone give me food.";
            case DogHiFence:
                return "I will jump over the fence.";
            case DogNo:
                return "I do not agree with you.";
            case DogExhausted:
                return "I'm exhausted from hunger";
            case DogStartle:
                return "I'm startled by the cat.";
            case DogCry:
                return "I'm sad and I want to cry now.";
            case DogAgree:
                return "I agree with you.";
            case DogHandclap:
                return "Handclap with me.";
            case DogLove:
                return "I love you, kiss me please.";
            case DogCryLying:
                return "I lay and cried for 2 days.";
            case DogLie:
                return "I'm sorry I lied to you.";
            case DogSuperAngry:
                return "I'm very angry. I need some food.";
            case DogWonder:
                return "It was a wonderful party.";
            case DogAngry:
                return "I'm angry with my cat.";
            case DogSoftAngry:
                return "I'm very angry. I need some food.";
            case DogYes:
                return "I agree with you.";
            case DogHungry:
                return "I'm hungry, so I'm going to get something to eat.";
            case DogSad:
                return "I'm sad because no one talks to me";
            case DogPet:
                return "I want a cat as a pet.";
            case DogShy:
                return "I've been shy since I was a kid.";
            case DogHappy:
                return "I'm so glad I ate well.";
            case DogHi:
                return "Nice to meet you.";
            case DogScratch:
                return "You scratch their back and they will scratch yours!";
            case DogHappyWalk:
                return "I'm glad I'm going for a walk";
            case DogWow:
                return "Wow the food is delicious.";
            case DogRaiseHand:
                return "Raise your hand if you think you know.";
            case DogDance:
                return "I'm happy and I want to dance.";
            case DogYeah:
                return "I want to play with the cat.";
            case DogSoftBegging:
                return "I'm hungry, someone give me food.";
            case DogScared:
                return "I'm scared because the owner will beat me.";
            // Unreachable while each constant has a case above, and it throws for any constant
            // added later without one.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each of the thirty constants falls through to true, so every sound currently counts as
     * premium. The default branch throws only for a constant that has no case.
     */
    public final boolean isPremium() {
        switch (this) {
            case DogBegging:
            case DogHiFence:
            case DogNo:
            case DogExhausted:
            case DogStartle:
            case DogCry:
            case DogAgree:
            case DogHandclap:
            case DogLove:
            case DogCryLying:
            case DogLie:
            case DogSuperAngry:
            case DogWonder:
            case DogAngry:
            case DogSoftAngry:
            case DogYes:
            case DogHungry:
            case DogSad:
            case DogPet:
            case DogShy:
            case DogHappy:
            case DogHi:
            case DogScratch:
            case DogHappyWalk:
            case DogWow:
            case DogRaiseHand:
            case DogDance:
            case DogYeah:
            case DogSoftBegging:
            case DogScared:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
