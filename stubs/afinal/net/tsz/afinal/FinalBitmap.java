// Stand-in for afinal's FinalBitmap: the project only names the type (TuijianAdapter is handed null
// and shows its images with Universal Image Loader), so it has no members.
package net.tsz.afinal;

public class FinalBitmap {
}
