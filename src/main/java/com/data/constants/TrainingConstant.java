/*
 * Lists eight dog-training categories and maps each to a display title, a short description and an
 * image name. Each mapping is an exhaustive switch whose default branch throws
 * NoWhenBranchMatchedException. That branch is reachable only if a constant is added without cases
 * in all three methods. The constant names double as the enum's name() and valueOf() strings, so
 * renaming a constant changes those lookups.
 */
package com.data.constants;

import kotlin.NoWhenBranchMatchedException;

public enum TrainingConstant {
    games,
    tricks,
    skills,
    food,
    article,
    bitting,
    obedience,
    barking;

    /**
     * Titles cannot be derived from the constant names. The constant article gives Articles and
     * bitting gives Biting, while the rest only capitalize their first letter.
     */
    public final String getTitle() {
        switch (this) {
            case games:
                return "Games";
            case tricks:
                return "Tricks";
            case skills:
                return "Skills";
            case food:
                return "Food";
            case article:
                return "Articles";
            case bitting:
                return "Biting";
            case obedience:
                return "Obedience";
            case barking:
                return "Barking";
            // Unreachable while all eight constants have cases above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns one fixed English sentence per category, and each constant has its own sentence.
     */
    public final String getDescription() {
        switch (this) {
            case games:
                return "Playing games with your dog is not only a great way to strengthen your bond, but it also provides physical and mental stimulation.";
            case tricks:
                return "Teaching your dog tricks strengthens your bond, improves obedience, and provides mental stimulation and a sense of achievement.";
            case skills:
                return "Training your dog in various skills improves their well-being, behavior, and prevents boredom and destructive behavior.";
            case food:
                return "When you make food at home for your dog, you are ensured that your dog is eating food that meets your standards";
            case article:
                return "Make sure you give your dog lots of attention when she's doing the right thing";
            case bitting:
                return "Puppy biting or nipping starts out as a bit of fun, but needs to be controlled quickly to avoid ongoing problems";
            case obedience:
                return "Proper dog obedience training should accomplish opens up a clear line of communication between you and your dog";
            case barking:
                return "If you establish yourself as your dog's leader in the owner-dog relationship you share, this type of barking problem won't occur";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Image names are the prefix icon_ plus a stem that does not always match the constant: games
     * gives icon_game and article gives icon_articles, while bitting keeps its constant's spelling
     * in icon_bitting.
     */
    public final String getImage() {
        switch (this) {
            case games:
                return "icon_game";
            case tricks:
                return "icon_trick";
            case skills:
                return "icon_skill";
            case food:
                return "icon_food";
            case article:
                return "icon_articles";
            case bitting:
                return "icon_bitting";
            case obedience:
                return "icon_obedience";
            case barking:
                return "icon_barking";
            // Unreachable while all eight constants have cases above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
